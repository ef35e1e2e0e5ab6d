// Written like the class the Android view-binding generator makes from
// res/layout/fragment_settings_log.xml.
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.cyleno.vaglauncher.R

class SettingsLogBinding(
    private val rootView: ConstraintLayout,
    @JvmField val back: ImageView,
    @JvmField val loadingView: ProgressBar,
    @JvmField val rvItems: RecyclerView,
    @JvmField val sectionGroup: RadioGroup,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): SettingsLogBinding {
            var id = R.id.back
            run {
                val back = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.loading_view
                val loadingView = ViewBindings.findChildViewById<ProgressBar>(rootView, id) ?: return@run
                id = R.id.rv_items
                val rvItems = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
                id = R.id.section_group
                val sectionGroup = ViewBindings.findChildViewById<RadioGroup>(rootView, id) ?: return@run
                return SettingsLogBinding(rootView as ConstraintLayout, back, loadingView, rvItems, sectionGroup)
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
