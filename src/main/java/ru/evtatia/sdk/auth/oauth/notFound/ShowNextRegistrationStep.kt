/*
 * NotFoundEvent2 subtype carrying the RegistrationProcess for the next registration step.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

data class ShowNextRegistrationStep(val process: RegistrationProcess) : NotFoundEvent2()
