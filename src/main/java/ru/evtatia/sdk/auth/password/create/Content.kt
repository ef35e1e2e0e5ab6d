/*
 * Form state carrying both password entries, three check flags, an offers flag and per-field
 * validity flags.
 */
package ru.evtatia.sdk.auth.password.create

/**
 * Defaults: empty passwords, the three check flags false, all other flags true.
 */
internal data class Content internal constructor(
    val firstPassword: String = "",
    val secondPassword: String = "",
    val isValidLetters: Boolean = false,
    val isValidLength: Boolean = false,
    val isValidNumbersContains: Boolean = false,
    val offersIsChecked: Boolean = true,
    val isValidFirstPassword: Boolean = true,
    val isValidSecondPassword: Boolean = true
) : PasswordFormState()
