package ru.evtatia.sdk.auth.loading

/**
 * Common type of the states the screen draws in loading; handlers switch over the subclasses in
 * this package.
 */
abstract class ExecuteState
