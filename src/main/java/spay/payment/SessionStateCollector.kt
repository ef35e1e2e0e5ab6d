/*
 * Collects the flow only while the session fragment is at least STARTED, restarting after each
 * stop, and returns once the fragment is destroyed.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

public class SessionStateCollector(
    val lifecycle: SessionFragment,
    val flow: Y9.A0_2,
    val owner: SessionFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            LifecycleCollectBlock(flow, null, owner, 28)
        )
    }
}
