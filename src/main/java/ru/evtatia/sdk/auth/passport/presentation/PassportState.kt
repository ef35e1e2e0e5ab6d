package ru.evtatia.sdk.auth.passport.presentation

/**
 * Common type of the states the screen draws in passport.presentation; handlers switch over the
 * subclasses in this package.
 */
interface PassportState
