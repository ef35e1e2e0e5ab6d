/*
 * notFound event carrying the Failure of a registration attempt.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.model.Failure

data class RegistrationFailure(val failure: Failure) : NotFoundEvent()
