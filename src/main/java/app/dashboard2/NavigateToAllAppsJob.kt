/*
 * Reads a stored flag and routes to screen spec 0 when it is set, otherwise to spec 1. The flag
 * defaults to false.
 */
package app.dashboard2

import app.launcher.actions.ScreenSpec

class NavigateToAllAppsJob(val owner: FuelConsumptionViewModel) {

    suspend operator fun invoke() {
        val navigateToAllApps = owner.applicationSettingsHolder.readBoolean("navigate_to_all_apss", false)
        val router = owner.router
        if (navigateToAllApps) {
            router.navigateTo(ScreenSpec(0))
        } else {
            router.navigateTo(ScreenSpec(1))
        }
    }
}
