// Written like the class the Android view-binding generator makes from res/layout/item_settings_checkable_list_item.xml; the
// settings list's merged inflater (app/ui/bindings/SettingsViewDispatcher) looks its views up and builds it.
package binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

class CheckableListItemBinding(
    private val rootView: LinearLayout,
    @JvmField val checkbox: ImageView,
    @JvmField val dragZone: ImageView,
    @JvmField val icon: ImageView,
    @JvmField val txtDescription: TextView,
    @JvmField val txtTitle: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
