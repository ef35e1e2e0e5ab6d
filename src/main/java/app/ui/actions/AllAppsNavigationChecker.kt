/*
 * Reads a boolean setting, defaulting to false, and has the router open ScreenSpec(0) when it is
 * true, otherwise ScreenSpec(1).
 */
package app.ui.actions

import app.launcher.actions.ScreenSpec

class AllAppsNavigationChecker(
    private val viewModel: MediaInfoViewModel,
) {
    suspend fun check() {
        val useClassicNavigation = viewModel.applicationSettingsHolder.readBoolean("navigate_to_all_apss", false)
        if (useClassicNavigation) {
            viewModel.router.navigateTo(ScreenSpec(0))
        } else {
            viewModel.router.navigateTo(ScreenSpec(1))
        }
    }
}
