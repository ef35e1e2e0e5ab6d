package ru.evtatia.sdk.auth.password.enter

/**
 * Common type of the states the screen draws in password.enter; handlers switch over the
 * subclasses in this package.
 */
sealed class PasswordEnterViewState
