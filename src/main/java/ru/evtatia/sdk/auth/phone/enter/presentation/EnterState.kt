package ru.evtatia.sdk.auth.phone.enter.presentation

/**
 * Common type of the states the screen draws in phone.enter.presentation; handlers switch over the
 * subclasses in this package.
 */
interface EnterState
