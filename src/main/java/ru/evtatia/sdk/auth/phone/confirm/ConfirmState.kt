package ru.evtatia.sdk.auth.phone.confirm

/**
 * Common type of the states the screen draws in phone.confirm; handlers switch over the subclasses
 * in this package.
 */
sealed class ConfirmState
