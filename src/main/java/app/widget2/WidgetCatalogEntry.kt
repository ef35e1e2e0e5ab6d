/*
 * Catalog data for one widget provider: labels, owning package, whether it needs configuration,
 * and its declared cell and dp sizes.
 */
package app.widget2

import android.content.ComponentName

data class WidgetCatalogEntry(
    val provider: ComponentName,
    val label: String,
    val appLabel: String,
    val appPackage: String,
    val requiresConfiguration: Boolean,
    val declaredCellWidth: Int,
    val declaredCellHeight: Int,
    val minHeightDp: Int,
)
