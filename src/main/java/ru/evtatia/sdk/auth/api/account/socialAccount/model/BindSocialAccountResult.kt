package ru.evtatia.sdk.auth.api.account.socialAccount.model

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.account.model.SocialAccount

/**
 * Outcome of binding a social account during sign-in, passed on to the success screen so it can
 * say whether the binding worked. A failure says why ([BindSocialAccountFailResult.reason]), a
 * success which account was bound; the registration step's mapper (RegistrationProcessMapper.kt)
 * makes both. [service] is null for a provider the SDK does not know.
 */
@Serializable
sealed class BindSocialAccountResult {
    abstract val status: Status
    abstract val service: OauthServiceProvider?

    @Serializable
    enum class Status { SUCCESS, ERROR }
}

@Serializable
data class BindSocialAccountFailResult(
    override val status: Status,
    override val service: OauthServiceProvider?,
    val reason: Reason,
) : BindSocialAccountResult() {
    @Serializable
    enum class Reason { SOCIAL_ACCOUNT_ALREADY_BOUND, TECHNICAL_ERROR }
}

@Serializable
data class BindSocialAccountSuccessResult(
    override val status: Status,
    override val service: OauthServiceProvider?,
    val socialAccount: SocialAccount,
) : BindSocialAccountResult()
