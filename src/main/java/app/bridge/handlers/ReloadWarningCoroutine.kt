package app.bridge.handlers

import android.app.AlertDialog
import app.canbus.settings.DismissClickListener
import app.composables.showImmersiveDialog
import ru.cyleno.vaglauncher.R
import settings.carinfo.DialogClickListener

fun UsbSettingsFragment.ReloadWarningCoroutine(
    event: UsbSettingsEvent,
) {
    // Any event other than ShowReloadWarning is ignored.
    when (event) {
        ShowReloadWarning -> {
            // Needs the fragment attached, because requireContext throws once it has been
            // detached.
            AlertDialog
                .Builder(
                    requireContext(),
                    R.style.AppDetailsDialog,
                ).setTitle(R.string.warning)
                .setMessage(R.string.settings_root_reload_adapter)
                .setPositiveButton(
                    android.R.string.ok,
                    DialogClickListener(this, 1),
                ).setNegativeButton(
                    android.R.string.cancel,
                    DismissClickListener(6),
                ).showImmersiveDialog()
        }
    }
}
