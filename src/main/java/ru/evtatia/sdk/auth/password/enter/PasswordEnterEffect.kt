package ru.evtatia.sdk.auth.password.enter

/**
 * Common type of the one-off effects (navigation, error notices) the screen plays in
 * password.enter; handlers switch over the subclasses in this package.
 */
sealed class PasswordEnterEffect
