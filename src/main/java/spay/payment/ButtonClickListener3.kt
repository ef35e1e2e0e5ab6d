/*
 * Sends the PRIMARY action to the fragment's BnplPartsOrderViewModel when the case index is 0, and
 * the SECONDARY action for any other index.
 */
package spay.payment

import android.view.View

internal class ButtonClickListener3(
    private val caseIndex: Int,
    private val owner: BnplPartsOrderFragment,
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> (owner.viewModel() as BnplPartsOrderViewModel).onAction(StringValue.PRIMARY)
            else -> (owner.viewModel() as BnplPartsOrderViewModel).onAction(StringValue.SECONDARY)
        }
    }
}
