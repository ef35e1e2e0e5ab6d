package ru.evtatia.sdk.kassa.payments.api.model.packageoptions

import ru.evtatia.sdk.kassa.payments.model.PaymentCardType

/** A card's network as the payment server names it in its replies. */
enum class BankCardType {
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

/**
 * The screens' card network for the server's one. There is no else branch, so a new network
 * stops compilation until it is mapped here.
 */
fun BankCardType.toPaymentCardType(): PaymentCardType = when (this) {
    BankCardType.MASTER_CARD -> PaymentCardType.MASTER_CARD
    BankCardType.VISA -> PaymentCardType.VISA
    BankCardType.MIR -> PaymentCardType.MIR
    BankCardType.AMERICAN_EXPRESS -> PaymentCardType.AMERICAN_EXPRESS
    BankCardType.JCB -> PaymentCardType.JCB
    BankCardType.CUP -> PaymentCardType.CUP
    BankCardType.DINERS_CLUB -> PaymentCardType.DINERS_CLUB
    BankCardType.BANK_CARD -> PaymentCardType.BANK_CARD
    BankCardType.DISCOVER_CARD -> PaymentCardType.DISCOVER_CARD
    BankCardType.INSTA_PAYMENT -> PaymentCardType.INSTA_PAYMENT
    BankCardType.INSTA_PAYMENT_TM -> PaymentCardType.INSTA_PAYMENT_TM
    BankCardType.LASER -> PaymentCardType.LASER
    BankCardType.DANKORT -> PaymentCardType.DANKORT
    BankCardType.SOLO -> PaymentCardType.SOLO
    BankCardType.SWITCH -> PaymentCardType.SWITCH
    BankCardType.UNKNOWN -> PaymentCardType.UNKNOWN
}
