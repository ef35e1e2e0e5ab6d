package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

/**
 * Success action carrying a RegistrationProcess rather than an AuthProcess.
 */
internal data class RegistrationSetPasswordSuccess(
    val process: RegistrationProcess
) : PasswordCreateAction()
