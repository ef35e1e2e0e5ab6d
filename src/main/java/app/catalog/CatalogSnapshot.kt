package app.catalog

import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import app.widget2.WidgetCatalogEntry

/**
 * The widget catalog as loaded: the entries to list, and the system's provider info for each
 * provider, which the bind flow needs once the user picks an entry.
 */
data class CatalogSnapshot(
    val entries: List<WidgetCatalogEntry>,
    val providerById: Map<ComponentName, AppWidgetProviderInfo>,
)
