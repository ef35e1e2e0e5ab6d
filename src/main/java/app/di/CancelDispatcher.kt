/*
 * Sends a dialog's cancel event to one of three handlers chosen by kind, casting target to the
 * type that branch needs. Any kind other than 0 or 1 takes the last branch.
 */
package app.di

import actions.ActionSink
import android.content.DialogInterface
import spay.payment.O6_2
import spay.payment.X1_2
import spay.payment.hi
import spay.payment.ja_2
import spay.payment.q2_2
import ru.cyleno.vaglauncher.MainActivity
import ru.evtatia.sdk.kassa.payments.paymentOptionList.I_2
import ru.evtatia.sdk.kassa.payments.paymentOptionList.g0_2
import ru.evtatia.sdk.kassa.payments.ui.swipe.SwipeItemHelper

/**
 * target must match kind: MainActivity for 0, ja_2 for 1, I_2 otherwise. A mismatch throws
 * ClassCastException on cancel.
 */
class CancelDispatcher(
    val target: Any,
    val kind: Int,
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        when (kind) {
            0 -> (target as MainActivity).getViewModel().pendingDialog.value = null
            1 -> {
                val handler: hi = target as ja_2
                ((handler.j() as q2_2).h as O6_2).a(X1_2.a)
            }
            else -> {
                // The swipe helper is force-cancelled before the action is dispatched to the sink.
                val fragment = target as I_2
                (fragment.l.value as SwipeItemHelper).forceCancel()
                (fragment.e.value as ActionSink).dispatch(g0_2.a)
            }
        }
    }
}
