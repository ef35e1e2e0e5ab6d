/*
 * Collects the flow each time the lifecycle reaches STARTED, cancels it on stop, and gives every
 * value to the StateOwnerScreen.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectOwner(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<Any?>,
    owner: StateOwnerScreen,
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { state: Any? ->
            owner.handleState(state)
        }
    }
}
