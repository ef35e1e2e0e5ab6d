package ru.evtatia.sdk.auth.login

/**
 * Common type of the one-off effects the identifier step plays (progress, the next process screen,
 * an error notice, closing the flow); presentation/LoginEffectHandler switches over the subclasses
 * in this package.
 */
sealed class LoginEffect
