package app.ui.actions

import app.launcher.actions.AllAppsScreenSpec
import app.launcher.actions.ScrollMenuSpec

class AllAppsNavigationChecker(
    private val viewModel: MediaInfoViewModel,
) {
    /**
     * The setting defaults to false, so the scroll menu opens unless classic navigation was turned
     * on.
     */
    suspend fun check() {
        val useClassicNavigation = viewModel.applicationSettingsHolder.read("navigate_to_all_apss", false)
        if (useClassicNavigation) {
            viewModel.router.navigate(AllAppsScreenSpec())
        } else {
            viewModel.router.navigate(ScrollMenuSpec())
        }
    }
}
