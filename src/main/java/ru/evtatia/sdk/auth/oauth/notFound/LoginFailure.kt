/*
 * notFound event carrying the Failure of a login attempt.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.model.Failure

data class LoginFailure(val failure: Failure) : NotFoundEvent()
