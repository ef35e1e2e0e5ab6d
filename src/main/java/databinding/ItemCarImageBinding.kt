// Written like the class the Android view-binding generator makes from res/layout/item_car_image.xml.
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.cyleno.vaglauncher.R

class ItemCarImageBinding(
    private val rootView: FrameLayout,
    @JvmField val ivCarImage: ImageView,
    @JvmField val ivFlip: ImageView,
    @JvmField val ivSelected: ImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCarImageBinding {
            val root = inflater.inflate(R.layout.item_car_image, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ItemCarImageBinding {
            var id = R.id.iv_car_image
            run {
                val ivCarImage = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.iv_flip
                val ivFlip = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.iv_selected
                val ivSelected = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                return ItemCarImageBinding(rootView as FrameLayout, ivCarImage, ivFlip, ivSelected)
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
