/*
 * Passes each flow value to handleViewEvent while owner, not the fragment, is at least STARTED;
 * each restart delivers the current value again.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

suspend fun <T> SPayFeedbackFragment.observeOwnerCoroutine(
    owner: FeedbackLifecycleOwner,
    flow: StateFlow<T>
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(::handleViewEvent)
    }

}
