package ru.evtatia.sdk.auth.auxToken.presentation

/**
 * Common type of the states the screen draws in auxToken.presentation; handlers switch over the
 * subclasses in this package.
 */
sealed interface AuxTokenViewState
