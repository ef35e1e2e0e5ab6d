/*
 * Wraps a registration process in an ExecuteState, compared by that process alone.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

internal data class RegistrationSetPhoneSuccess(val process: RegistrationProcess) : ExecuteState()
