package ru.evtatia.sdk.auth.finishing.success

/**
 * Common type of the events the screen reacts to in finishing.success; handlers switch over the
 * subclasses in this package.
 */
sealed class FinishEvent
