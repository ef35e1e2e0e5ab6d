/*
 * notFound event carrying the RegistrationProcess from a successful registration.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

data class RegistrationSuccess(val process: RegistrationProcess) : NotFoundEvent()
