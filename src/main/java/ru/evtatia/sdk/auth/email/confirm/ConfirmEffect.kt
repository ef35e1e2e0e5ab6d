package ru.evtatia.sdk.auth.email.confirm

/**
 * Common type of the one-off effects (navigation, error notices) the screen plays in
 * email.confirm; handlers switch over the subclasses in this package.
 */
sealed class ConfirmEffect
