package app.fragments

/**
 * The whole list is replaced on each reload, and it is empty until the first check finishes.
 */
data class SettingsAppWarningsScreenState(
    val uiItems: List<UiItem>
)
