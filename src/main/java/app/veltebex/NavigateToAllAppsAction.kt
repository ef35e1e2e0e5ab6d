/*
 * Opens screen 0 when a stored flag is set, otherwise screen 1; an unset flag reads as false and
 * opens screen 1.
 */
package app.veltebex

import app.launcher.actions.ScreenSpec

class NavigateToAllAppsAction(
    private val viewModel: VelteBexViewModel,
) {
    suspend operator fun invoke() {
        val navigateToAllApps = viewModel.appSettingsHolder.readBoolean("navigate_to_all_apss", false)
        if (navigateToAllApps) {
            viewModel.router.navigateTo(ScreenSpec(0))
        } else {
            viewModel.router.navigateTo(ScreenSpec(1))
        }
    }
}
