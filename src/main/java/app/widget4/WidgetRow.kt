/*
 * Widget item wrapping one catalog entry; equality comes from that entry.
 */
package app.widget4

import app.widget2.WidgetCatalogEntry

internal data class WidgetRow(val entry: WidgetCatalogEntry) : WidgetItem
