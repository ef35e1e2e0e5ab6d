package ru.evtatia.sdk.kassa.payments.checkoutParameters

/**
 * Ways to pay the checkout offers. The host passes the subset it accepts by these names, so the
 * constant names are part of the contract with the shop's backend.
 */
enum class PaymentMethodType {
    BANK_CARD,
    YOO_MONEY,
    SBERBANK,
    GOOGLE_PAY,
    SBP,
}
