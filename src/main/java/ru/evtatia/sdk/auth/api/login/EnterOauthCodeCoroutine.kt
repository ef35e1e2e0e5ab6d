/*
 * Posts the OAuth code step of a login process and returns the server's reply wrapped in a Result.
 */
package ru.evtatia.sdk.auth.api.login

import ru.fp.sdk.corext.ApiBridge
import ru.evtatia.sdk.core_api.unwrap

import ru.evtatia.sdk.auth.api.login.method.LoginEnterOauthCodeRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterOauthCodeResponse

internal suspend fun enterOauthCodeCoroutine(
    bridge: ApiBridge,
    loginProcessId: String,
    request: LoginEnterOauthCodeRequest,
): Result<LoginEnterOauthCodeResponse> = with(bridge) {
    // The call is made first, and its Response is then converted by unwrap().
    api.enterOauthCode(authToken(), loginProcessId, request).unwrap()
}
