/*
 * A suspending block that restarts a ScheduleCoroutine each time the fragment reaches STARTED and
 * cancels it when the fragment falls below that state, passing along the stored flow and handler.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class ScheduleLifecycleCollector(payUiKitFragment: BnplPartsOrderFragment, flowState: StateFlow<*>?, eventHandler: BnplPartsOrderFragment?) :
    suspend (CoroutineScope) -> Unit {
    private var payUiKitFragment: BnplPartsOrderFragment
    private var flowState: StateFlow<*>?
    private var eventHandler: BnplPartsOrderFragment?

    init {
        this.payUiKitFragment = payUiKitFragment
        this.flowState = flowState
        this.eventHandler = eventHandler
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Typing the fragment as LifecycleOwner is what lets the repeatOnLifecycle extension be
        // called on it.
        val lifecycleOwner: LifecycleOwner = payUiKitFragment
        // Unlike the payment-step collector, null values pass through unchecked to
        // ScheduleCoroutine, and the second argument here is always null.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ScheduleCoroutine(flowState, null, eventHandler, 1))
    }
}
