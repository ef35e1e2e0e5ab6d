// Written like the class the Android view-binding generator makes from res/layout/item_settings_style.xml; the
// settings list's merged inflater (app/ui/bindings/SettingsViewDispatcher) looks its views up and builds it.
package binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

class StyleItemBinding(
    private val rootView: LinearLayout,
    @JvmField val image: ImageView,
    @JvmField val ivSelected: ImageView,
    @JvmField val topLine: View,
    @JvmField val topLineLeftSide: View,
    @JvmField val topLineRightSide: View,
    @JvmField val txtTitle: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
