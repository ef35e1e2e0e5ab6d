package ru.evtatia.sdk.auth.password.create

/**
 * Unlike Content, this form state carries both passwords and the offers flag but no validation
 * flags.
 */
internal data class Progress(
    val firstPassword: String,
    val secondPassword: String,
    val offersIsChecked: Boolean
) : PasswordFormState()
