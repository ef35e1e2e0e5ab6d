/*
 * Wraps a registration process as a LoadingState rather than an ExecuteState.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

internal data class ShowRegistration(val process: RegistrationProcess) : LoadingState()
