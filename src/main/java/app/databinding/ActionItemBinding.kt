// Written like the class the Android view-binding generator makes from res/layout/action_item.xml.
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.cyleno.vaglauncher.R

class ActionItemBinding(
    private val rootView: FrameLayout,
    @JvmField val divider: View,
    @JvmField val icon: ImageView,
    @JvmField val title: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActionItemBinding {
            val root = inflater.inflate(R.layout.action_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActionItemBinding {
            var id = R.id.divider
            run {
                val divider = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
                id = R.id.icon
                val icon = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                return ActionItemBinding(rootView as FrameLayout, divider, icon, title)
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
