package ru.evtatia.sdk.auth.acceptTerms

/**
 * Common type of the one-off effects (navigation, error notices) the screen plays in acceptTerms;
 * handlers switch over the subclasses in this package.
 */
sealed class AcceptTermsEffect
