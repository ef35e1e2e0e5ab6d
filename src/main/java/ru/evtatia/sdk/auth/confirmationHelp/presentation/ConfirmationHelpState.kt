package ru.evtatia.sdk.auth.confirmationHelp.presentation

/**
 * Common type of the states the screen draws in confirmationHelp.presentation; handlers switch
 * over the subclasses in this package.
 */
sealed interface ConfirmationHelpState
