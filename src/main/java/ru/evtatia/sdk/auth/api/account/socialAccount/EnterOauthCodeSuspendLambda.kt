package ru.evtatia.sdk.auth.api.account.socialAccount

import network.toResult
import ru.evtatia.sdk.auth.api.account.socialAccount.method.EnterOauthCodeResponse
import ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountEnterOauthCodeRequest
import app.composables.CoordinatorState

internal suspend fun enterOauthCode(
    state: CoordinatorState,
    processId: String,
    request: SocialAccountEnterOauthCodeRequest
): Result<EnterOauthCodeResponse> {
    // Throws ClassCastException unless state.api implements SocialAccountApi.
    val api = state.api as SocialAccountApi
    val authorizationHeader = "Bearer ${state.token}"
    // Exceptions thrown here propagate to the caller rather than becoming a failed Result.
    val response = api.enterOauthCode(
        authorizationHeader = authorizationHeader,
        connectSocialAccountProcessId = processId,
        request = request
    )
    return response.toResult()
}
