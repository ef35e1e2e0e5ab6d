/*
 * Collects a flow only while owner is at least STARTED. repeatOnLifecycle starts a
 * FlowCollectLambda for flow and target each time owner reaches STARTED, and cancels it when owner
 * drops below STARTED.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class LifecycleCollector(private val owner: LifecycleScreen,
                                  private val flow: Flow<Any?>,
                                  private val target: LifecycleScreen) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.owner.repeatOnLifecycle(Lifecycle.State.STARTED, FlowCollectLambda(this.flow, null, this.target, 21))
    }
}
