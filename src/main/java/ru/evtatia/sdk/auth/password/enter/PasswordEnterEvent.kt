package ru.evtatia.sdk.auth.password.enter

/**
 * Common type of the events the screen reacts to in password.enter; handlers switch over the
 * subclasses in this package.
 */
sealed class PasswordEnterEvent
