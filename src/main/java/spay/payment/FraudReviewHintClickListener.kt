package spay.payment

import android.view.View

/**
 * The fraud-review hint's three taps (FraudReviewHintFragment.kt:62-66): kind 0 confirm, 1 cancel,
 * 2 the link. Declared in no first-commit file: each hands its tap to the screen's view model.
 */
internal class FraudReviewHintClickListener(
    private val fragment: FraudReviewHintFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel()
        when (kind) {
            0 -> viewModel.onConfirmClicked()
            1 -> viewModel.onCancelClicked()
            else -> viewModel.onHyperlinkClicked()
        }
    }
}
