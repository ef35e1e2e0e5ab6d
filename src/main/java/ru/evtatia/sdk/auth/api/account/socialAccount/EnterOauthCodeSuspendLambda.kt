/*
 * Sends an OAuth code for a social account connection process, with the client's token as a bearer
 * header, and hands the Retrofit response to unwrap to form the Result.
 */
package ru.evtatia.sdk.auth.api.account.socialAccount

import ru.evtatia.sdk.core_api.unwrap
import ru.evtatia.sdk.auth.api.account.socialAccount.method.EnterOauthCodeResponse
import ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountEnterOauthCodeRequest

internal suspend fun enterOauthCode(
    state: SocialAccountClient,
    processId: String,
    request: SocialAccountEnterOauthCodeRequest
): Result<EnterOauthCodeResponse> {
    // The cast throws ClassCastException if the client's api is not a SocialAccountApi.
    val api = state.api as SocialAccountApi
    val authorizationHeader = "Bearer ${state.token}"
    val response = api.enterOauthCode(
        authorizationHeader = authorizationHeader,
        connectSocialAccountProcessId = processId,
        request = request
    )
    return response.unwrap()
}
