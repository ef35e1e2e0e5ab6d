/*
 * Suspends the caller and runs a block built from the flow collector and view model each time the
 * owner's lifecycle reaches STARTED.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import session3.SessionFlowCollector

public object LifecycleFlowCollector {
    suspend fun collectWhenStarted(
        lifecycleOwner: LifecycleOwnerRef,
        flow: SessionFlowCollector,
        observer: PaymentViewModel,
    ) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, BnplPaymentCoroutine(flow, null, observer, 2))
    }
}
