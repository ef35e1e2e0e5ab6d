/*
 * Handles UI events on the settings screen. ShowToast shows a short toast, and ShowPlatformDialog
 * opens a single-choice dialog that lists every VehiclePlatform with the current one checked.
 * Other UiEvent types fall through the when and do nothing. Picking an entry goes to
 * PlatformDialogClickListener kind 0, which saves it.
 */
package app.canbus.settings

import android.app.AlertDialog
import android.widget.ArrayAdapter
import android.widget.Toast
import app.canbus.platform.VehiclePlatform
import app.composables.showImmersiveDialog
import ru.cyleno.vaglauncher.R

class PlatformPickerAction(
    val fragment: VehicleSettingsFragment
) : suspend (UiEvent) -> Unit {
    override suspend fun invoke(event: UiEvent) {
        when (event) {
            is ShowToast -> {
                Toast.makeText(fragment.requireContext(), event.message, Toast.LENGTH_SHORT).show()
            }
            is ShowPlatformDialog -> {
                val target = event.current
                val entries = VehiclePlatform.entries
                // Labels are built in entries order, and that same list is handed to the listener,
                // so the clicked index picks the matching platform.
                val labels = entries.map { platform ->
                    when (platform) {
                        VehiclePlatform.UNIVERSAL_PQ35 -> fragment.getString(R.string.vehicle_platform_universal_pq35)
                        VehiclePlatform.AUDI_TT -> fragment.getString(R.string.vehicle_platform_audi_tt)
                    }
                }.toTypedArray()
                // If the current platform is not in entries, indexOf returns -1 and no row starts
                // checked.
                val checked = entries.indexOf(target)
                val dialog = AlertDialog.Builder(fragment.requireContext(), R.style.AppDetailsDialog)
                    .setTitle(R.string.settings_vehicle_platform)
                    .setSingleChoiceItems(
                        ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.select_dialog_singlechoice,
                            labels,
                        ),
                        checked,
                        PlatformDialogClickListener(0, fragment, entries),
                    )
                    .setNegativeButton(android.R.string.cancel, DismissClickListener(0))
                showImmersiveDialog(dialog)
            }
        }
    }
}
