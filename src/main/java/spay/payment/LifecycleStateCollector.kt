/*
 * Runs a BnplPaymentCoroutine over the shared flow each time the owner is STARTED, and cancels it
 * whenever the owner drops below STARTED.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import flows.SharedFlowRef

suspend fun collectLifecycleState(
    owner: SlupHolder,
    flow: SharedFlowRef,
    collector: SlupHolder
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, BnplPaymentCoroutine(flow, null, collector, 6))
}
