/*
 * Pairs a RegistrationProcess with the phone as one PhoneEnterEffect case.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

internal data class ShowNextRegistrationStep(
    val process: RegistrationProcess,
    val phone: String
) : PhoneEnterEffect()
