/*
 * Submits the e-mail confirmation step for the given login process and returns the API reply as a
 * Result.
 */
package ru.evtatia.sdk.auth.api.login

import ru.fp.sdk.corext.ApiBridge
import ru.evtatia.sdk.core_api.unwrap

import ru.evtatia.sdk.auth.api.login.method.LoginConfirmEmailRequest
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmEmailResponse

internal suspend fun confirmEmailCoroutine(
    bridge: ApiBridge,
    loginProcessId: String,
    request: LoginConfirmEmailRequest,
): Result<LoginConfirmEmailResponse> = with(bridge) {
    // unwrap() turns the Retrofit Response into that Result.
    api.confirmEmail(authToken(), loginProcessId, request).unwrap()
}
