package ru.evtatia.sdk.auth.api.account.socialAccount.model

import kotlinx.serialization.Serializable

/**
 * Outcome of binding a social account during sign-in, passed on to the success screen so it can
 * say whether the binding worked.
 */
@Serializable
data class BindSocialAccountResult(
    val service: OauthServiceProvider,
    val status: Status,
) {
    @Serializable
    enum class Status { SUCCESS, ERROR }
}
