package ru.evtatia.sdk.auth.password.create

/**
 * Action with the current second-password text, which is non-null but may be empty.
 */
internal data class SecondPasswordChanged(
    val value: String
) : PasswordCreateAction()
