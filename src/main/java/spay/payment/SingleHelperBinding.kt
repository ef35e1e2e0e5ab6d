package spay.payment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The view binding HelperItemAdapter.kt binds an item to (:24-41): the icon the image request targets, the
 * header and content texts and the clickable root. A gap (no layout of the tree holds its views); only the
 * views used.
 */
class SingleHelperBinding(
    @JvmField val spaySrishClRoot: View,
    @JvmField val icon: ImageView,
    @JvmField val header: TextView,
    @JvmField val content: TextView,
) : ViewBinding {
    override fun getRoot(): View = spaySrishClRoot
}
