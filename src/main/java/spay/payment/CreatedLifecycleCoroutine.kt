/*
 * Passes each value of the flow to the collector's handleState while the lifecycle is at least
 * CREATED, restarting collection whenever it comes back to that state.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import flows.CoroutineScopeRef

public suspend fun TdsBindingActivity.createdLifecycleCoroutine(flow: CoroutineScopeRef, collector: TdsBindingActivity) {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect { collector.handleState(it) }
    }
}
