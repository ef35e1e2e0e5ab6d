/*
 * A LoadEvent carrying a RegistrationProcess; ShowNextRegistrationStep holds the same type as a
 * FinishEvent.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

data class NextRegistrationStep(val process: RegistrationProcess) : LoadEvent()
