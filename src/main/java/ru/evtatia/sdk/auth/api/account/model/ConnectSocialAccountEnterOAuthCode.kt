package ru.evtatia.sdk.auth.api.account.model

import kotlinx.serialization.Serializable

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * Binding a social account waits for the provider's code: the passport screen opens
 * [authorizationUrl] at [service] and sends the code back under [processId].
 */
@Serializable
data class ConnectSocialAccountEnterOAuthCode(
    val processId: String,
    val service: OauthServiceProvider,
    val authorizationUrl: String? = null,
)
