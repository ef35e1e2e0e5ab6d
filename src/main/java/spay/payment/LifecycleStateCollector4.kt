/*
 * A suspend function object that, when run in a coroutine, repeatedly launches a SessionCoroutine
 * built from flow and callback while lifecycleOwner is at least CREATED.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import flow.CoroutineScopeRef
import kotlinx.coroutines.CoroutineScope

internal class LifecycleStateCollector4(
    private val lifecycleOwner: LifecycleHost,
    private val flow: CoroutineScopeRef,
    private val callback: LifecycleHost
) : suspend (CoroutineScope) -> Unit {

    // Restarts the session block each time the owner reaches CREATED.
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle cancels the block when the state drops below CREATED, and this call
        // suspends until the lifecycle is destroyed.
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            SessionCoroutine(flow, null, callback, 1)
        )
    }
}
