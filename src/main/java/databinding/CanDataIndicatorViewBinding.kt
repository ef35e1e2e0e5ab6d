// Written like the class the Android view-binding generator makes from
// res/layout/can_data_indicator_view.xml.
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.cyleno.vaglauncher.R

class CanDataIndicatorViewBinding(
    private val rootView: LinearLayout,
    @JvmField val ivAppIcon: ImageView,
    @JvmField val ivIndicatorIcon: ImageView,
    @JvmField val txtIndicatorValue: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CanDataIndicatorViewBinding {
            val root = inflater.inflate(R.layout.can_data_indicator_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): CanDataIndicatorViewBinding {
            var id = R.id.iv_app_icon
            run {
                val ivAppIcon = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.iv_indicator_icon
                val ivIndicatorIcon = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.txt_indicator_value
                val txtIndicatorValue = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                return CanDataIndicatorViewBinding(rootView as LinearLayout, ivAppIcon, ivIndicatorIcon, txtIndicatorValue)
            }
            val missingId = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }
}
