/*
 * Public ExecuteState that pairs an OAuth-code login step with token, uuid and redirectUrl, each
 * of which may be null.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode

data class HandleVkIdResponse(val process: LoginProcessEnterOauthCode, val token: String?, val uuid: String?, val redirectUrl: String?) : ExecuteState()
