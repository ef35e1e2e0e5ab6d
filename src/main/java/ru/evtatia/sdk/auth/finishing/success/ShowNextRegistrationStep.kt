/*
 * A FinishEvent carrying a RegistrationProcess, the same value type that NextRegistrationStep
 * holds.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

data class ShowNextRegistrationStep(val process: RegistrationProcess) : FinishEvent()
