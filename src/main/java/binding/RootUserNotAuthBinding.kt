// Written like the class the Android view-binding generator makes from res/layout/item_settings_root_user_not_auth.xml; the
// settings list's merged inflater (app/ui/bindings/SettingsViewDispatcher) looks its views up and builds it.
package binding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

class RootUserNotAuthBinding(
    private val rootView: LinearLayout,
    @JvmField val btnLogin: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
