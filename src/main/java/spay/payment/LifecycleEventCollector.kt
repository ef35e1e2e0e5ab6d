/*
 * Suspends while running the CoroutineBlock each time the owner reaches STARTED, and cancels it
 * whenever the owner drops below STARTED.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import flows.CoroutineScopeRef

suspend fun collectLifecycleEvents(
    owner: ProbeFour,
    flow: CoroutineScopeRef,
    collector: ProbeFour
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, CoroutineBlock(flow, null, collector, 23))
}
