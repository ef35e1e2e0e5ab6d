package ru.evtatia.sdk.kassa.payments.model

/** The checkout's card brands, as toPaymentCardType maps BankCardType onto them (QrAuthInfoUtilsKt.kt:59-75). */
enum class CardBrand {
    MASTER_CARD, VISA, MIR, AMERICAN_EXPRESS, JCB, CUP, DINERS_CLUB, BANK_CARD, DISCOVER_CARD, INSTA_PAYMENT,
    INSTA_PAYMENT_TM, LASER, DANKORT, SOLO, SWITCH, UNKNOWN
}
