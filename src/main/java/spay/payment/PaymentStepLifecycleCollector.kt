/*
 * A suspending block that runs a PaymentStepCoroutine, built from the stored flow and handler,
 * each time the owner reaches STARTED. repeatOnLifecycle cancels that coroutine when the owner
 * drops below STARTED.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class PaymentStepLifecycleCollector(
    lifecycleOwner: PaymentAuthorizationRequest,
    flowState: SharedFlow<*>?,
    eventHandler: PaymentAuthorizationRequest?
) : suspend (CoroutineScope) -> Unit {
    private var lifecycleOwner: PaymentAuthorizationRequest
    private var flowState: SharedFlow<*>?
    private var eventHandler: PaymentAuthorizationRequest?

    init {
        this.lifecycleOwner = lifecycleOwner
        this.flowState = flowState
        this.eventHandler = eventHandler
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // The flow and handler may be null at construction but are asserted here, so a null one
        // throws only once the block runs.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, PaymentStepCoroutine(3, flowState!!, eventHandler!!))
    }
}
