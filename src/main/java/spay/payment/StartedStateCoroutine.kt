/*
 * Each time the PaymentPage reaches STARTED, repeatOnLifecycle starts a PaymentStepCoroutine with
 * 2, the shared flow and the page as collector, and cancels it below STARTED.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class StartedStateCoroutine(
    private val flow: PaymentPage,
    private val sharedFlow: Flow<*>,
    private val collector: PaymentPage
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.repeatOnLifecycle(Lifecycle.State.STARTED, PaymentStepCoroutine(2, sharedFlow, collector))
    }
}
