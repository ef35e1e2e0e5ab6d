/*
 * Restarts a BnplPaymentCoroutine each time the FraudReviewFragment reaches STARTED; the fragment
 * type serves as lifecycle owner and view model, and the coroutine gets null plus the fixed value
 * 14.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleStartCoroutine(
    private val lifecycleOwner: FraudReviewFragment,
    private val flowScope: CoroutineScopeRef,
    private val viewModel: FraudReviewFragment,
) {
    suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            BnplPaymentCoroutine(flowScope, null, viewModel, 14)
        )
    }
}
