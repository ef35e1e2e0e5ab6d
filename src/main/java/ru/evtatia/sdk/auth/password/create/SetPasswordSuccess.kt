package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.AuthProcess

/**
 * Success action for AuthProcess; RegistrationProcess results use RegistrationSetPasswordSuccess
 * instead.
 */
internal data class SetPasswordSuccess(
    val process: AuthProcess
) : PasswordCreateAction()
