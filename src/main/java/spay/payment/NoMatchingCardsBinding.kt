package spay.payment

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/** The views of the no-matching-cards screen (R.layout.spay_layout_no_matching_cards) that NoMatchingCardsFragment keeps (:42). */
class NoMatchingCardsBinding(
    private val rootView: ConstraintLayout,
    val image: AppCompatImageView,
    val content: SPayTextView,
    val cancel: SPayMaterialButton,
    val issueCard: SPayMaterialButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
