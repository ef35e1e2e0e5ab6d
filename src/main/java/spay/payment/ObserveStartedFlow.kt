/*
 * While the receiver's lifecycle is at least STARTED, each flow value is rendered by the fragment
 * argument's performViewBinding; each restart re-renders the current value.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

suspend fun <T> SPayNoCardFragment.observeStartedFlow(
    flow: StateFlow<T>,
    fragment: SPayNoCardFragment,
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { fragment.performViewBinding(it) }
    }
}
