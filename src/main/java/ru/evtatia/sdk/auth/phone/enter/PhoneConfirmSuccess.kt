/*
 * Wraps a RegistrationProcess as an EnterState case, so equality follows that process value.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

internal data class PhoneConfirmSuccess(
    val process: RegistrationProcess
) : EnterState()
