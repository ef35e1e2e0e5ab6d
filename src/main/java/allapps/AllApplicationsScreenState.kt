/*
 * Screen state: grid items plus the long-pressed app and its options.
 */
package allapps

import app.ui4.ApplicationUiItem
import options.AppOption

data class AllApplicationsScreenState(
    val uiItems: List<ApplicationUiItem>,
    val selectedAppOptions: List<AppOption>,
    val selectedApp: ApplicationUiItem?
)
