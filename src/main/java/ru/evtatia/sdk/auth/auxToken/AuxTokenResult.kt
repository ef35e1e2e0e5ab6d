package ru.evtatia.sdk.auth.auxToken

/**
 * Common type of the results in auxToken; handlers switch over the subclasses in this package.
 */
sealed class AuxTokenResult
