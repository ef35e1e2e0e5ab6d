package app.fragments

import app.list.ListItem

/**
 * The whole list is replaced on each reload, and it is empty until the first check finishes.
 */
data class SettingsAppWarningsScreenState(
    val uiItems: List<ListItem>
)

/** What the screen asks of its fragment, apart from the rows. */
sealed interface ScreenEvent

/** Leave the screen. */
object SettingsAppWarningsCloseEvent : ScreenEvent

/** Ask the user for runtime permissions (location, phone state) through the fragment's launcher. */
class PermissionRequest(val permissions: Array<String>) : ScreenEvent
