// Written like a class the Android view-binding generator makes: the car options row
// (app/settings2/SettingsIconBinder's mode 1) reads only its check box; no loader lists that row.
// app/ui/bindings/SettingsViewDispatcher kind 2 builds it from res/layout/item_settings_car_options.xml.
package databinding

import android.view.View
import android.widget.CheckBox
import androidx.viewbinding.ViewBinding

class CarOptionsBinding(
    private val rootView: View,
    @JvmField val checkBox: CheckBox,
    @JvmField val parkingSensors: CheckBox,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
