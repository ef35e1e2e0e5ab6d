package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList

/** The SBP bank list's search text (EmailConfirmActionMapper kind 13). */
data class SbpBankQueryChanged(val query: String)

/** A bank picked in the SBP bank list (EmailConfirmActionMapper kind 14). */
data class SbpBankSelected(val bankId: String)

/** The SBP bank list's back, reload and retry clicks (ActionDispatcher kinds 6-8). */
data object BankListBack

data object BankListReload

data object BankListRetry
