package ru.evtatia.sdk.auth.password.create

/**
 * Action with the current first-password text, which is non-null but may be empty.
 */
internal data class FirstPasswordChanged(
    val value: String
) : PasswordCreateAction()
