// Written like the class the Android view-binding generator makes from
// res/layout/fragment_select_car_image.xml.
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import ru.cyleno.vaglauncher.R

class FragmentSelectCarImageBinding(
    private val rootView: ConstraintLayout,
    @JvmField val back: ImageView,
    @JvmField val button: Button,
    @JvmField val contentGroup: Group,
    @JvmField val imagesPager: ViewPager2,
    @JvmField val ivInfo: ImageView,
    @JvmField val txtDescription: TextView,
    @JvmField val txtError: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentSelectCarImageBinding {
            var id = R.id.back
            run {
                val back = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.button
                val button = ViewBindings.findChildViewById<Button>(rootView, id) ?: return@run
                id = R.id.content_group
                val contentGroup = ViewBindings.findChildViewById<Group>(rootView, id) ?: return@run
                id = R.id.images_pager
                val imagesPager = ViewBindings.findChildViewById<ViewPager2>(rootView, id) ?: return@run
                id = R.id.iv_info
                val ivInfo = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.txt_description
                val txtDescription = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.txt_error
                val txtError = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                return FragmentSelectCarImageBinding(
                    rootView as ConstraintLayout, back, button, contentGroup, imagesPager, ivInfo, txtDescription, txtError,
                )
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
