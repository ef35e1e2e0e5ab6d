/*
 * Event to move to the next registration step, passing the registration process and the entered
 * email.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

internal data class ShowNextRegistrationStep(
    val process: RegistrationProcess,
    val email: String
) : EmailEnterEvent()
