package ru.evtatia.sdk.kassa.payments.api

import ru.evtatia.sdk.kassa.payments.api.model.paymentmethod.PaymentMethodResponse

/**
 * The checkout's payment-method calls to the shop's payment server. Results stay [Result] values
 * so the handlers above decide what a failure means for their screen instead of catching.
 */
interface PaymentApi {
    /** Removes the saved card [paymentMethodId] from the user's saved methods. */
    suspend fun unbindCard(paymentMethodId: String): Result<Unit>

    /**
     * Exchanges the payment data of [request] for the one-time payment token the shop's backend
     * charges with. A refusal comes back as a [PaymentDeclinedException].
     */
    suspend fun tokenize(request: TokenizeRequest): Result<String>

    /** The saved payment method [paymentMethodId] as the server describes it (a repeat payment). */
    suspend fun loadPaymentMethod(paymentMethodId: String): Result<PaymentMethodResponse>
}
