/*
 * Each time the WebViewFragment reaches STARTED, repeatOnLifecycle starts a CoroutineScopeValue
 * block over the flow and the fragment, and it cancels that block when the fragment drops below
 * STARTED.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleCollectCoroutine2(
    private val collector: WebViewFragment,
    private val stateFlow: Flow<*>,
    private val scopeFlow: WebViewFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        collector.repeatOnLifecycle(Lifecycle.State.STARTED, CoroutineScopeValue(stateFlow, scopeFlow, 0))
    }
}
