/*
 * Widget list item that holds only an app label and is keyed as "header:<label>".
 */
package app.widget4

internal data class AppHeader(val appLabel: String) : WidgetItem
