package ru.evtatia.sdk.kassa.payments.model

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

/**
 * A saved payment method as the shop's repeat-payment screen shows it; [cscRequired] asks for the
 * card's security code again before paying.
 */
data class PaymentMethodInfo(
    val type: PaymentMethodType,
    val id: String,
    val saved: Boolean,
    val cscRequired: Boolean,
    val title: String,
    val card: CardDetails?,
) : PaymentMethodModel

/** The visible part of a card: first six and last four digits, expiry and network. */
data class CardDetails(
    val first6: String,
    val last4: String,
    val expiryYear: String,
    val expiryMonth: String,
    val paymentCardType: PaymentCardType,
    val paymentMethodType: PaymentMethodType,
)

/** Card network, chosen to draw the card's logo; UNKNOWN and BANK_CARD draw a plain card. */
enum class PaymentCardType {
    MASTER_CARD,
    VISA,
    MIR,
    AMERICAN_EXPRESS,
    JCB,
    CUP,
    DINERS_CLUB,
    BANK_CARD,
    DISCOVER_CARD,
    INSTA_PAYMENT,
    INSTA_PAYMENT_TM,
    LASER,
    DANKORT,
    SOLO,
    SWITCH,
    UNKNOWN,
}
