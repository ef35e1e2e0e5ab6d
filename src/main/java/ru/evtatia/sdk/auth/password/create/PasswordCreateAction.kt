package ru.evtatia.sdk.auth.password.create

/**
 * Common type of the actions the screen feeds its reducer in password.create; handlers switch over
 * the subclasses in this package. Open (not sealed) because some of them (OffersChecked,
 * PasswordsInvalid, SetValidationResult) are Java classes.
 */
abstract class PasswordCreateAction
