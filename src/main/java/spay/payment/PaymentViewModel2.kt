package spay.payment

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.domain.model.request.PayBindingRequestBody

/**
 * The pay-with-binding use case that BindPaymentContinuation (first commit) runs as its suspend block.
 * Declared in no first-commit file (the left-out SwitchProviderFactory.kt:15 builds it); only the member the
 * block calls is written, in the use cases' (params, dispatcher) shape (GetPayOnlineUseCase.kt:18-20).
 */
interface PaymentViewModel2 {
    suspend fun payWithBinding(body: PayBindingRequestBody, dispatcher: CoroutineDispatcher)
}
