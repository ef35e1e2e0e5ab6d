/*
 * Runs a CollectStateCoroutine with the flow, the actor fragment and the binding each time the
 * owner reaches STARTED, and cancels it below STARTED.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import flows.CoroutineScopeRef

suspend fun collectStateFlow(
    owner: BnplOrderFragment,
    flow: CoroutineScopeRef,
    collector: BnplPartsOrderBinding,
    actor: BnplOrderFragment
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, CollectStateCoroutine(flow, actor, collector, null))
}
