package ru.evtatia.sdk.auth.api.account.model

import kotlinx.serialization.Serializable

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * Binding a social account waits for the provider's code: the passport screen opens
 * [oauthService]'s sign-in screen with [oauthCodeParameters] and sends the code back under
 * [processId] (the same step as the login's EnterOauthCode).
 */
@Serializable
data class ConnectSocialAccountEnterOAuthCode(
    val processId: String,
    val oauthService: OauthServiceProvider,
    val oauthCodeParameters: OauthCodeParameters,
)
