/*
 * Runs a CoroutineBlock over the events each time the fragment's lifecycle reaches STARTED and
 * cancels it when the lifecycle drops below STARTED, with the same fragment acting as handler.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleStartCollector(
    val lifecycleOwner: BnplOrderFragment,
    val events: Y9.g0_2<*>,
    val handler: BnplOrderFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = CoroutineBlock(events, null, handler, 7)
        )
    }


}
