package ru.evtatia.sdk.auth.password.create

/**
 * Common type of the states the screen draws in password.create; handlers switch over the
 * subclasses in this package.
 */
sealed class PasswordFormState
