/*
 * Turns a UsbSettingsEvent from the view model into UI. For ShowReloadWarning it builds a themed
 * alert that asks the user to confirm reloading the adapter, and shows it through
 * showImmersiveDialog.
 */
package app.bridge.handlers

import android.app.AlertDialog
import app.canbus.settings.DismissClickListener
import app.composables.showImmersiveDialog
import ru.cyleno.vaglauncher.R

fun UsbSettingsFragment.ReloadWarningCoroutine(
    event: UsbSettingsEvent,
) {
    // Any event other than ShowReloadWarning has no branch here, so it has no effect.
    when (event) {
        ShowReloadWarning -> {
            AlertDialog
                .Builder(
                    requireContext(),
                    R.style.AppDetailsDialog,
                ).setTitle(R.string.warning)
                .setMessage(R.string.settings_root_reload_adapter)
                .setPositiveButton(
                    android.R.string.ok,
                    // Kind 1 of the shrinker-merged settings.carinfo.DialogClickListener (out of the
                    // build): the reload goes ahead.
                    { dialog, _ ->
                        dialog.dismiss()
                        // This is the only path from the dialog back into the view model, so
                        // cancelling leaves its state untouched.
                        viewModel.confirm()
                    },
                ).setNegativeButton(
                    android.R.string.cancel,
                    DismissClickListener(6),
                ).let(::showImmersiveDialog)
        }
    }
}
