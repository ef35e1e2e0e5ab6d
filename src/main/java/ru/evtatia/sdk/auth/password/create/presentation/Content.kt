/*
 * Holds the password-creation screen state: a progress flag, both typed passwords and per-rule and
 * per-field validity flags, starting in progress.
 */
package ru.evtatia.sdk.auth.password.create.presentation

internal data class Content(
    val isProgress: Boolean = true,
    val firstPassword: String = "",
    val secondPassword: String = "",
    val isValidLetters: Boolean = false,
    val isValidLength: Boolean = false,
    val isValidNumbersContains: Boolean = false,
    val isValidFirstPassword: Boolean = true,
    val isValidSecondPassword: Boolean = true
)
