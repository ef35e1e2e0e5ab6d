/*
 * Click listener for BnplOrderFragment that turns a click into one of three events and sends it to
 * the fragment's presenter, which must be an EventViewModel or the cast throws.
 */
package spay.payment

import android.view.View

internal class FragmentClickForwarder(
    private val fragment: BnplOrderFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kinds 0 and 1 pick their own events; any other value, such as 2, falls through to
        // PaymentOptionSelected.
        when (kind) {
            0 -> (fragment.presenter() as EventViewModel).onEvent(DefaultStateObject.INSTANCE)
            1 -> (fragment.presenter() as EventViewModel).onEvent(IdleStatus)
            else -> (fragment.presenter() as EventViewModel).onEvent(PaymentOptionSelected)
        }
    }
}
