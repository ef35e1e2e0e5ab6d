package spay.payment

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding

/** The sheet binding StatusFlowAction kind 0 casts to (StatusFlowAction.java:41); declared in no file, its one view. */
class ImageHolder(
    private val root: View,
    @JvmField val imageView: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): View = root
}
