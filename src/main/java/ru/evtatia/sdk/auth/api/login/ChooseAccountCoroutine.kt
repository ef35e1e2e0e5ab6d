/*
 * Posts the choose-account step of a login process and wraps the server's reply in a Result.
 */
package ru.evtatia.sdk.auth.api.login

import ru.fp.sdk.corext.ApiBridge
import ru.evtatia.sdk.core_api.unwrap

import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountRequest
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountResponse

internal suspend fun chooseAccountCoroutine(
    bridge: ApiBridge,
    loginProcessId: String,
    request: LoginChooseAccountRequest,
): Result<LoginChooseAccountResponse> = with(bridge) {
    // The token is read again from the bridge on each call.
    api.chooseAccount(authToken(), loginProcessId, request).unwrap()
}
