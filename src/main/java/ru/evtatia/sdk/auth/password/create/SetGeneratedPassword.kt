package ru.evtatia.sdk.auth.password.create

/**
 * Action carrying one generated password, not separate first and second values.
 */
internal data class SetGeneratedPassword(
    val password: String
) : PasswordCreateAction()
