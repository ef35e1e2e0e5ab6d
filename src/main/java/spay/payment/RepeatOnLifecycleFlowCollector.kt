/*
 * Collects the mutable state flow into the same PhoneAuthWebViewFragment while it is at least
 * STARTED, restarting after each stop.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableStateFlow

internal class RepeatOnLifecycleFlowCollector(
    private val owner: PhoneAuthWebViewFragment,
    private val flow: MutableStateFlow<Any?>,
    private val action: PhoneAuthWebViewFragment,
) {

    suspend fun collect() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A StateFlow hands its current value to each new collector, so the latest value
            // arrives again after every restart.
            flow.collect(action)
        }
    }

}
