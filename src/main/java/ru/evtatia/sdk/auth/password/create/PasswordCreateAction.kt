package ru.evtatia.sdk.auth.password.create

/**
 * Common type of the actions the screen feeds its reducer in password.create; handlers switch over
 * the subclasses in this package.
 */
sealed class PasswordCreateAction
