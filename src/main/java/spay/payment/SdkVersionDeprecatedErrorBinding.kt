package spay.payment

import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

/**
 * The views of the "SDK version deprecated" screen (R.layout.spay_layout_sdk_version_deprecated_error)
 * that SdkVersionDeprecatedErrorFragment keeps (:39): the root and the "to payment methods" card.
 */
internal class SdkVersionDeprecatedErrorBinding(
    private val rootView: FrameLayout,
    val view: CardView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
