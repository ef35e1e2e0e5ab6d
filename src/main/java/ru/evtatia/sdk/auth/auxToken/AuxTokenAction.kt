package ru.evtatia.sdk.auth.auxToken

/**
 * Common type of the actions the screen feeds its reducer in auxToken; handlers switch over the
 * subclasses in this package.
 */
sealed class AuxTokenAction
