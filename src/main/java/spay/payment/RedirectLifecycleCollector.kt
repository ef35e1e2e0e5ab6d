/*
 * Starts a CloseWindowContinuation over the events each time the lifecycle owner reaches STARTED
 * and cancels it when the owner falls below STARTED, so the RedirectActivity reacts only while
 * started.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import spay.sdk.RedirectActivity

class RedirectLifecycleCollector(
    val lifecycleOwner: h.h_2,
    val events: Y9.g0_2<*>,
    val activity: RedirectActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = CloseWindowContinuation(events, null, activity, 1)
        )
    }


}
