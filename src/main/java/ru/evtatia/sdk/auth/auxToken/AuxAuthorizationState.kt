package ru.evtatia.sdk.auth.auxToken

/**
 * Common type of the states the screen draws in auxToken; handlers switch over the subclasses in
 * this package.
 */
abstract class AuxAuthorizationState
