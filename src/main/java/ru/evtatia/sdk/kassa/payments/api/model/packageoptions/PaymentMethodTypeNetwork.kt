package ru.evtatia.sdk.kassa.payments.api.model.packageoptions

/** A payment method's type as the payment server writes it (lower case on the wire). */
enum class PaymentMethodTypeNetwork {
    BANK_CARD,
    GOOGLE_PAY,
    YOO_MONEY,
    SBERBANK,
    SBP,
}
