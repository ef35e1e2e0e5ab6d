package app.settings3

import app.list.ListItem

/**
 * The settings list as a whole; each update replaces the full state.
 */
data class SettingsRootScreenState(
    val items: List<ListItem>
)
