package ru.evtatia.sdk.auth.email.enter

/**
 * Common type of the actions the screen feeds its reducer in email.enter; handlers switch over the
 * subclasses in this package.
 */
sealed class ScreenAction
