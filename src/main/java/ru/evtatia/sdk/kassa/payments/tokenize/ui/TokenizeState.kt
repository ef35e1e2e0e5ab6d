package ru.evtatia.sdk.kassa.payments.tokenize.ui

/**
 * What the tokenize sheet shows (auth/phone/countries/presentation/CountriesUtils.kt:93-115, TokenizeStateContent):
 * nothing, a wait, or an error with a retry and a way back.
 */
sealed interface TokenizeState

object TokenizeIdleState : TokenizeState

object TokenizeLoadingState : TokenizeState

class TokenizeErrorState(val message: String, val onRetry: () -> Unit, val navigateBack: () -> Unit) : TokenizeState
