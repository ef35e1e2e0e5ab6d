package ru.evtatia.sdk.kassa.payments.api

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.model.Confirmation
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionDetails

/**
 * One tokenize call: the sum and method, and either the [details] the user just gave or the
 * [paymentMethodId] of a saved method (with its [csc] when the server asks for it again).
 */
data class TokenizeRequest(
    val amount: Amount,
    val paymentMethodType: PaymentMethodType,
    val details: PaymentOptionDetails?,
    val paymentMethodId: String?,
    val csc: String?,
    val savePaymentMethod: Boolean,
    /** Keep the card in the user's wallet as well (only when paying a new card from it). */
    val savePaymentInstrument: Boolean,
    val confirmation: Confirmation,
)

/**
 * The payment server refused the payment data ([code] is its reason, e.g. a declined card); the
 * checkout shows [message] and lets the user try another way.
 */
class PaymentDeclinedException(val code: String, message: String?) : Exception(message ?: code)
