// Written like the class the Android view-binding generator makes from
// res/layout/item_singlechoice_with_icon.xml (the shrunk name its users had is spay.payment.a8).
package databinding

import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.cyleno.vaglauncher.R

class ItemSinglechoiceWithIconBinding(
    private val rootView: LinearLayout,
    @JvmField val icon: ImageView,
    @JvmField val text: CheckedTextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): ItemSinglechoiceWithIconBinding {
            var id = R.id.icon
            run {
                val icon = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.text
                val text = ViewBindings.findChildViewById<CheckedTextView>(rootView, id) ?: return@run
                return ItemSinglechoiceWithIconBinding(rootView as LinearLayout, icon, text)
            }
            val missingId = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }
}
