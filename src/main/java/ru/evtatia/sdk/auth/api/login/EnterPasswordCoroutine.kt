/*
 * Posts the password step of a login process and returns the reply as a Result.
 */
package ru.evtatia.sdk.auth.api.login

import ru.fp.sdk.corext.ApiBridge
import ru.evtatia.sdk.core_api.unwrap

import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordResponse

internal suspend fun enterPasswordCoroutine(
    bridge: ApiBridge,
    loginProcessId: String,
    request: LoginEnterPasswordRequest,
): Result<LoginEnterPasswordResponse> = with(bridge) {
    // Exceptions thrown by the call propagate, since unwrap() never sees them.
    api.enterPassword(authToken(), loginProcessId, request).unwrap()
}
