package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

/** The SMS code step's states. */
interface SmsConfirmState

/** The SMS code step once loaded; isLoading while a request runs. */
data class SmsConfirmReadyState(val isLoading: Boolean) : SmsConfirmState
