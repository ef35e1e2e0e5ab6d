/*
 * Pairs a phone identifier with a registration process in one ExecuteState, and neither field can
 * be null.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.PhoneIdentifier
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

internal data class ExecuteRegistrationSetPhone(
    val phoneIdentifier: PhoneIdentifier,
    val process: RegistrationProcess
) : ExecuteState()
