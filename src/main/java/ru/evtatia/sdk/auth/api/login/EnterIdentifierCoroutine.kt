/*
 * Posts the enter-identifier step of a login process and returns the server's reply wrapped in a
 * Result.
 */
package ru.evtatia.sdk.auth.api.login

import ru.fp.sdk.corext.ApiBridge
import ru.evtatia.sdk.core_api.unwrap

import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierResponse

internal suspend fun enterIdentifierCoroutine(
    bridge: ApiBridge,
    loginProcessId: String,
    request: LoginEnterIdentifierRequest,
): Result<LoginEnterIdentifierResponse> = with(bridge) {
    // with(bridge) makes api and authToken() resolve against the bridge.
    api.enterIdentifier(authToken(), loginProcessId, request).unwrap()
}
