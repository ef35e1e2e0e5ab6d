package ru.evtatia.sdk.auth.finishing.success

/**
 * Common type of the states the screen draws in finishing.success; handlers switch over the
 * subclasses in this package.
 */
sealed class ViewState
