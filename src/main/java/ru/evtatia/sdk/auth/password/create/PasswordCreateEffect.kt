package ru.evtatia.sdk.auth.password.create

/**
 * Common type of the one-off effects (navigation, error notices) the screen plays in
 * password.create; handlers switch over the subclasses in this package.
 */
sealed class PasswordCreateEffect
