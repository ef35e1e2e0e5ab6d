/*
 * Handles dialog clicks for several screens, and kind chooses how target and data are cast and
 * what runs. Every branch dismisses the dialog first. Callers must pair each kind with matching
 * target and data types, or the casts throw ClassCastException. The which argument is the clicked
 * index: kinds 0 and 1 use it as a list position, and the last branch passes it on unchanged.
 */
package app.canbus.settings

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.canbus.platform.VehiclePlatform
import app.custompage2.runRemoveScreen
import app.custompage2.SettingsSelectScreensFragment
import registration.FailureHandler
import app.leads.SubmitLeadErrorBody
import app.payments.ActionDispatcher
import kotlinx.coroutines.launch
import spay.payment.Y1_2
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.kassa.payments.paymentOptionList.I_2
import ru.evtatia.sdk.kassa.payments.paymentOptionList.h0_2
import ru.evtatia.sdk.kassa.payments.paymentOptionList.r_2
import ru.evtatia.sdk.kassa.payments.ui.swipe.SwipeItemHelper
import settings.carinfo.CarInfoFragment
import settings.carinfo.IndexedListValue
import settings.carinfo.SaveCarModelCoroutine
import settings.carinfo.saveCarYear
import settings.items.CustomPageUiItem

/**
 * Dialog click handler shared by several screens; [kind] selects the action.
 */
class PlatformDialogClickListener(
    val kind: Int,
    val target: Any,
    val data: Any
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                val fragment = target as VehicleSettingsFragment
                val viewModel = fragment.viewModel
                @Suppress("UNCHECKED_CAST")
                val platforms = data as List<VehiclePlatform>
                // The index lines up because PlatformPickerAction passes VehiclePlatform.entries
                // in the same order as its labels.
                val platform = platforms[which]

                // Saving runs on the io dispatcher, while the toast shows at once without waiting
                // for the save to finish.
                viewModel.viewModelScope.launch(
                    viewModel.dispatchers.io,
                    block = SavePlatformAction(platform, viewModel),
                )
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.settings_vehicle_platform_restart_note),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            1 -> {
                dialog.dismiss()
                val fragment = target as CarInfoFragment
                val years = data as IndexedListValue
                // Each year item is converted to a string and parsed, so an item that is not a
                // whole number throws NumberFormatException.
                val year = years.items[which].toString().toInt()
                fragment.viewModel.viewModelScope.launch { fragment.viewModel.saveCarYear(year) }
            }
            2 -> {
                dialog.dismiss()
                val fragment = target as CarInfoFragment
                val editText = (data as Y1_2).c as EditText
                // The text is read at click time and passed on as the field's Editable, not
                // converted to a String.
                val name = editText.text
                fragment.viewModel.viewModelScope.launch(block = SaveCarModelCoroutine(name, fragment.viewModel))
            }
            3 -> {
                dialog.dismiss()
                val fragment = target as SettingsSelectScreensFragment
                val item = data as CustomPageUiItem
                // FailureHandler goes into the launch context, labelled with the message about
                // deleting a custom page.
                fragment.viewModel.viewModelScope.launch(
                    FailureHandler("Failed to delete custom page"),
                ) { fragment.viewModel.runRemoveScreen(item) }
            }
            4 -> {
                dialog.dismiss()
                val option = data as r_2
                val entry = h0_2(option.d, option.f)
                // The swipe helper is force-cancelled before the dispatcher receives the entry
                // built from the option.
                val vm = target as I_2
                (vm.l.value as SwipeItemHelper).forceCancel()
                (vm.e.value as ActionDispatcher).dispatch(entry)
            }
            else -> {
                dialog.dismiss()
                @Suppress("UNCHECKED_CAST")
                val handler = target as (SubmitLeadErrorBody, Int) -> Unit
                handler.invoke(data as SubmitLeadErrorBody, which)
            }
        }
    }
}
