/*
 * Reads the navigate_to_all_apss setting and navigates to screen spec 0 when it is true, otherwise
 * to 1.
 */
package status

import app.launcher.actions.ScreenSpec as NavigationScreen

suspend fun StatusViewModel.navigateToAllAppsCoroutine() {
    val enabled = appSettingsHolder.readBoolean("navigate_to_all_apss", false)
    if (enabled) {
        router.navigateTo(NavigationScreen(0))
    } else {
        router.navigateTo(NavigationScreen(1))
    }
}
