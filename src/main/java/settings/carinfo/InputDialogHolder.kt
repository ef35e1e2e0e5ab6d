package settings.carinfo

import android.widget.EditText
import android.widget.LinearLayout

/**
 * The car-model dialog's views (res/layout/dialog_input_car_model.xml), kept so that the OK
 * button reads the text typed by then, not when the dialog was built.
 */
class InputDialogHolder(
    val text: EditText,
    val root: LinearLayout,
)
