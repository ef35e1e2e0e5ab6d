/*
 * Hooked into the date dialog's show event, so the button lookups and the header lookup both run
 * against the dialog's window after it appears.
 */
package app.indicators

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import androidx.core.view.isVisible

import ru.cyleno.vaglauncher.R

// Hides the dialog buttons and sets the background of the date picker header
class DatePickerShowListener(
    private val dialog: DatePickerDialog,
    private val fragment: IndicatorsFragment
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        dialog.window?.decorView?.findViewById<View>(android.R.id.button1)?.isVisible = false
        dialog.window?.decorView?.findViewById<View>(android.R.id.button2)?.isVisible = false
        dialog.window?.decorView?.findViewById<View>(android.R.id.button3)?.isVisible = false

        val datePicker = dialog.datePicker
        // Header ids are resolved by name from the platform; unknown names give 0 and are dropped,
        // the first id found inside the picker wins, and the picker's first child is the fallback.
        val calendarView = listOf(
            Resources.getSystem().getIdentifier("date_picker_header", "id", "android"),
            Resources.getSystem().getIdentifier("day_picker_selector_layout", "id", "android")
        )
            .filter { it != 0 }
            .firstNotNullOfOrNull { datePicker.findViewById<View?>(it) }
            ?: datePicker.getChildAt(0)
        // getChildAt gives null for an empty picker, hence the null check.
        calendarView?.setBackgroundResource(R.drawable.bg_date_picker_dialog)
    }
}
