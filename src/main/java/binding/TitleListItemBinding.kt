// Written like the class the Android view-binding generator makes from res/layout/item_settings_title_list_item_2.xml; the
// settings list's merged inflater (app/ui/bindings/SettingsViewDispatcher) looks its views up and builds it.
package binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

class TitleListItemBinding(
    private val rootView: LinearLayout,
    @JvmField val icon: ImageView,
    @JvmField val txtSubtitle: TextView,
    @JvmField val txtTitle: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
