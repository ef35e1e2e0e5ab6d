/*
 * Turns grid taps into actions: kind 0 routes an IntentAction for the package, and any other kind
 * writes the app and its option list into the view model's state.
 */
package allapps

import app.launcher.actions.IntentAction
import app.ui4.ApplicationUiItem

internal class AppActionHandler(
    private val fragment: AllAppsFragment,
    private val kind: Int
) : (ApplicationUiItem) -> Unit {

    override fun invoke(item: ApplicationUiItem) {
        when (kind) {
            // Item click
            0 -> fragment.viewModel.router.navigateTo(IntentAction(item.packageName))
            // Item long click: publish the options for the selected app, then reset the selection
            else -> {
                val viewModel = fragment.viewModel
                viewModel.state.value = viewModel.state.value.copy(
                    selectedAppOptions = viewModel.screenStateLazy.value,
                    selectedApp = item
                )
                // Clearing at once means later updates, such as a refreshed app list, carry no
                // selection and reopen no dialog.
                viewModel.state.value = viewModel.state.value.copy(
                    selectedApp = null,
                    selectedAppOptions = emptyList()
                )
            }
        }
    }
}
