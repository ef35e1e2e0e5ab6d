package spay.payment

import spay.sdk.domain.model.request.PayBindingRequestBody

/**
 * Suspend block that runs the binding payment for [body].
 */
internal fun PaymentViewModel2.bindPaymentContinuation(
    body: PayBindingRequestBody,
    dispatcher: kotlinx.coroutines.CoroutineDispatcher
): suspend () -> Unit = {
    payWithBinding(body, dispatcher)
}
