/*
 * Wraps a RegistrationProcess in a case distinct from PhoneConfirmSuccess, so the two never
 * compare equal.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

internal data class RegistrationPhoneSetSuccess(
    val process: RegistrationProcess
) : EnterState()
