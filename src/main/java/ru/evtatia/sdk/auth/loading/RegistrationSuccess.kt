/*
 * Wraps a registration process in an ExecuteState, with the same shape as
 * RegistrationSetPhoneSuccess but a distinct type.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

internal data class RegistrationSuccess(val process: RegistrationProcess) : ExecuteState()
