package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

/**
 * Same shape as ShowNextStep, but carries a RegistrationProcess instead.
 */
internal data class ShowRegistrationNextStep(
    val process: RegistrationProcess,
    val isOffersChecked: Boolean
) : PasswordCreateEffect()
