package ru.evtatia.sdk.auth.acceptTerms

/**
 * Common type of the actions the screen feeds its reducer in acceptTerms; handlers switch over the
 * subclasses in this package.
 */
sealed class AcceptTermsAction
