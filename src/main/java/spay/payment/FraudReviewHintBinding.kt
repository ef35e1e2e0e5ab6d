package spay.payment

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/** The views of the fraud-review hint (R.layout.spay_layout_fraud_review_hint) that FraudReviewHintFragment keeps (:44). */
internal class FraudReviewHintBinding(
    private val rootView: LinearLayoutCompat,
    val hyperlink: SPayTextView,
    val message: SPayTextView,
    val title: SPayTextView,
    val cancel: SPayMaterialButton,
    val confirm: SPayMaterialButton,
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = rootView
}
