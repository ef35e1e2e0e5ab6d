package handlers

import android.view.View
import spay.payment.SPayNoCardFragment

/**
 * A merged click listener of the bank-pay SDK (owner, kind), declared in no first-commit file;
 * the one kind built is 14, the no-card screen's cancel button (SPayNoCardFragment.kt:49), which
 * hands the tap to the screen's view model.
 */
class ViewClickListener(
    private val fragment: SPayNoCardFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            14 -> fragment.viewModel().onCancelClicked()
            else -> throw IllegalArgumentException("No click of kind $kind is written")
        }
    }
}
