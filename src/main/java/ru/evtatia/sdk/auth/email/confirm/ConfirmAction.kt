package ru.evtatia.sdk.auth.email.confirm

/**
 * Common type of the actions the screen feeds its reducer in email.confirm; handlers switch over
 * the subclasses in this package.
 */
sealed class ConfirmAction
