package ru.evtatia.sdk.auth.select

/**
 * Common type of the states the screen draws in select; handlers switch over the subclasses in
 * this package.
 */
sealed class SelectState
