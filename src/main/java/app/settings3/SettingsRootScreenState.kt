package app.settings3

import app.list.ListItem

/**
 * The settings list as a whole; each update replaces the full state.
 */
data class SettingsRootScreenState(
    val settingsItems: List<ListItem>
) {
    /** One-off events the root screen shows once. */
    sealed interface SettingsViewEvent {
        /** A short message, e.g. that the app list was reloaded. */
        data class Message(val text: String) : SettingsViewEvent
    }
}
