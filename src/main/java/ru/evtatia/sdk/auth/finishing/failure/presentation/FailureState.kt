package ru.evtatia.sdk.auth.finishing.failure.presentation

/**
 * Common type of the states the screen draws in finishing.failure.presentation; handlers switch
 * over the subclasses in this package.
 */
sealed interface FailureState
