/*
 * Passes each value of the flow to the collector's handleState while the lifecycle is at least
 * STARTED, cancelling on stop and restarting on each start.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import flows.CoroutineScopeRef

public suspend fun PaymentAuthorizationRequest.startedLifecycleCoroutine(flow: CoroutineScopeRef, collector: PaymentAuthorizationRequest) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { collector.handleState(it) }
    }
}
