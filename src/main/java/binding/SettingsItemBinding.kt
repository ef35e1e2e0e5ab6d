// Written like the class the Android view-binding generator makes from res/layout/settings_item.xml; the
// settings list's merged inflater (app/ui/bindings/SettingsViewDispatcher kinds 19, 20) inflates it.
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.cyleno.vaglauncher.R

class SettingsItemBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): SettingsItemBinding =
            SettingsItemBinding(inflater.inflate(R.layout.settings_item, parent, false))
    }
}
