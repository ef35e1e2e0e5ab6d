/*
 * notFound event carrying the LoginProcess from a successful login.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.login.model.LoginProcess

data class LoginSuccess(val process: LoginProcess) : NotFoundEvent()
