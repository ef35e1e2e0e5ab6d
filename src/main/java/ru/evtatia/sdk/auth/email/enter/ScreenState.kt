package ru.evtatia.sdk.auth.email.enter

/**
 * Common type of the states the screen draws in email.enter; handlers switch over the subclasses
 * in this package.
 */
sealed class ScreenState
