// Written like the class the Android view-binding generator makes from res/layout/item_settings_select_car_image.xml; the
// settings list's merged inflater (app/ui/bindings/SettingsViewDispatcher) looks its views up and builds it.
package binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

class SelectCarImageBinding(
    private val rootView: FrameLayout,
    @JvmField val ivCar: ImageView,
    @JvmField val ivFlip: ImageView,
    @JvmField val ivSelected: ImageView,
    @JvmField val viewSelected: View,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
