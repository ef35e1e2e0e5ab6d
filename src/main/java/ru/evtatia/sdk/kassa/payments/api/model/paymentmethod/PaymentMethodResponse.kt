package ru.evtatia.sdk.kassa.payments.api.model.paymentmethod

import ru.evtatia.sdk.kassa.payments.api.model.packageoptions.BankCardType
import ru.evtatia.sdk.kassa.payments.api.model.packageoptions.PaymentMethodTypeNetwork

/** A saved payment method as the payment server describes it. */
sealed class PaymentMethodResponse {
    abstract val id: String
    abstract val type: PaymentMethodTypeNetwork
}

/**
 * A saved method that pays by card: whether it is [saved] for reuse, whether the server wants the
 * [cscRequired] again, its [title], and the visible part of the [card] (absent when the server
 * keeps it hidden).
 */
data class PaymentMethodBankCardResponse(
    override val id: String,
    override val type: PaymentMethodTypeNetwork,
    val saved: Boolean,
    val cscRequired: Boolean,
    val title: String,
    val card: CardResponse?,
) : PaymentMethodResponse()

/** First six and last four digits, expiry and network of a saved card. */
data class CardResponse(
    val first6: String,
    val last4: String,
    val expiryYear: String,
    val expiryMonth: String,
    val cardType: BankCardType,
)
