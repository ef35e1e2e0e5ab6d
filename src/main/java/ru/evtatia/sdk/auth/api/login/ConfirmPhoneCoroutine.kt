/*
 * Submits the phone confirmation step for the given login process and returns the API reply as a
 * Result.
 */
package ru.evtatia.sdk.auth.api.login

import ru.fp.sdk.corext.ApiBridge
import ru.evtatia.sdk.core_api.unwrap

import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneResponse

/**
 * loginProcessId goes into the request path, not the body.
 */
internal suspend fun confirmPhoneCoroutine(
    bridge: ApiBridge,
    loginProcessId: String,
    request: LoginConfirmPhoneRequest,
): Result<LoginConfirmPhoneResponse> = with(bridge) {
    api.confirmPhone(authToken(), loginProcessId, request).unwrap()
}
