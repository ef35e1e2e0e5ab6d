package ru.evtatia.sdk.kassa.payments.unbind

/** The user confirmed unbinding the card [cardId] (EmailConfirmActionMapper kind 16). */
data class CardUnbindConfirmed(val cardId: String)
