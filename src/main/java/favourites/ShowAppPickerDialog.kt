/*
 * Handles a tap on a favourites slot. The all_apps slot opens ScreenSpec(0), and a slot with a
 * saved package launches that app. An empty slot shows a dialog listing the installed apps, and
 * the chosen app goes to onAppSelected together with the slot's settings key.
 */
package favourites

import android.app.AlertDialog
import app.composables.PickerArgs
import app.evverio.AppOptionAdapter
import app.composables.showImmersiveDialog
import app.launcher2.InstalledAppsRepository
import app.launcher.actions.IntentAction
import app.launcher.actions.ScreenSpec
import ru.cyleno.vaglauncher.R

class ShowAppPickerDialog(
    private val viewModel: FavouriteAppsViewModel,
    private val argument: Any,
    private val clearFirst: Boolean
) {
    suspend fun show() {
        val key: String? = viewModel.resolveFavouriteId(argument as String)
        // Checked before the key, so all_apps opens the app list even when it resolves to no key.
        if ((argument as String) == "all_apps") {
            viewModel.router.navigateTo(ScreenSpec(0))
            return
        }
        if (!(key != null)) {
            return
        }
        val storedValue = viewModel.appSettingsHolder.readString(key)
        var packageName = storedValue as String?
        if (packageName != null && !packageName.isBlank()) {
            // With clearFirst set, the current screen is exited before the app is launched.
            if (clearFirst) {
                viewModel.router.exit()
            }
            viewModel.router.navigateTo(IntentAction(packageName))
            return
        }
        val list = (viewModel.applicationsProvider as InstalledAppsRepository).apps.toList()
        val args = PickerArgs(key, list)
        val binder = viewModel.viewState
        val onAppSelected: (Int) -> Unit = { index -> viewModel.onAppSelected(args, index) }
        val binding = binder.binding
        // No dialog is shown once onStop has cleared the binding, or when there is no context.
        if (binding != null) {
            val context = binding.root.context
            if (context != null) {
                val adapter = AppOptionAdapter(context, binder, list)
                val builder = AlertDialog.Builder(context, R.style.AppDetailsDialog)
                builder.setAdapter(adapter) { _, which -> onAppSelected(which) }
                builder.setTitle(R.string.favourite_app_select_app_title)
                showImmersiveDialog(builder)
            }
        }
    }
}
