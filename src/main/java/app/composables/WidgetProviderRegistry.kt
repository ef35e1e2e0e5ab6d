package app.composables

import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName

/**
 * The installed widget providers by component, in the order they were listed; the widget rows of
 * FuelTypesListContent look each row's provider info up here.
 */
class WidgetProviderRegistry(val providers: LinkedHashMap<ComponentName, AppWidgetProviderInfo>)
