/*
 * Holds the rows the selection screen shows; each update builds a new instance.
 */
package app.custompage2

import app.list.ListItem

data class SettingsSelectScreensState(
    val items: List<ListItem>,
)
