/*
 * Collects the string-pair shared flow into the binding while the fragment is at least STARTED.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow

internal class LifecycleStateCollector3(
    private val owner: BnplOrderFragment,
    private val flow: SharedFlow<Pair<String, String>>,
    private val action: BnplPartsOrderBinding,
) {

    suspend fun collect() {
        // repeatOnLifecycle cancels collection on stop, starts it again on each new start, and
        // returns only once the lifecycle is destroyed.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(action)
        }
    }

}
