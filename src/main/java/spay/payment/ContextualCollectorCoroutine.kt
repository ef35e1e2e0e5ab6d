/*
 * Collects the flow only while the lifecycle owner is at least STARTED, handing each value plus
 * the context to the screen's handleState.
 */
package spay.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectContextual(
    lifecycleOwner: LifecycleOwner,
    stateFlow: Flow<Any?>,
    owner: PaymentContextScreen,
    context: Context,
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        stateFlow.collect { value: Any? ->
            owner.handleState(value, context)
        }
    }
}
