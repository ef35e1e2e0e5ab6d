package allapps

import app.ui4.ApplicationUiItem

/**
 * A non-null selectedApp opens the options dialog, and selectedAppOptions holds its rows.
 */
data class AllApplicationsScreenState(
    val uiItems: List<ApplicationUiItem>,
    val selectedAppOptions: List<String>,
    val selectedApp: ApplicationUiItem?
)
