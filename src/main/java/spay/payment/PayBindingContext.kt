package spay.payment

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.domain.model.request.PayBindingRequestBody

/**
 * What payBindingStrategyCheck (first commit) reads and calls: the pay strategy and session of the pay
 * sheet's state, and the two pay-with-binding use cases it picks between by the strategy's version. The
 * file types it PaymentViewModel, a decompiler name the first commit gives to several shapes (this
 * project's order-screen view model has none of these); declared in no first-commit file, so only what
 * PayBindingStrategyCheck.kt:11, :14, :18 and :24 use.
 */
interface PayBindingContext {
    val paymentState: PayBindingState
    val payBindingUseCase: PayBindingUseCase
    val deprecatedPayBindingUseCase: PayBindingUseCase
}

/** The pay sheet's state as read there: the pay strategy's state and the session id. */
interface PayBindingState {
    val payStrategy: PayStrategyState
    val sessionId: String
}

/** A pay-with-binding use case: the one call made on each, with the request body and the IO dispatcher. */
interface PayBindingUseCase {
    suspend fun execute(body: PayBindingRequestBody, dispatcher: CoroutineDispatcher)
}
