package spay.payment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/** The views of the no-card screen (R.layout.spay_layout_no_card) that SPayNoCardFragment keeps (:34). */
class SPayNoCardBinding(
    private val rootView: ConstraintLayout,
    val header: SPayTextView,
    val cancel: SPayMaterialButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
