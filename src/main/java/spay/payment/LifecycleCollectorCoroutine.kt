/*
 * Hands each flow value to the screen's handleState, collecting only while the lifecycle owner is
 * at least STARTED and restarting on each start.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectWhenStarted(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<Any?>,
    owner: PaymentScreen,
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { state: Any? ->
            owner.handleState(state)
        }
    }
}
