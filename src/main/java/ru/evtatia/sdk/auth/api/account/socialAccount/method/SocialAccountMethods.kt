package ru.evtatia.sdk.auth.api.account.socialAccount.method

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.account.model.ConnectSocialAccountEnterOAuthCode
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.login.method.StepResponseSerializer
import ru.evtatia.sdk.auth.api.model.ProcessError

/*
 * Bodies of SocialAccountApi. Binding a social account is a two-step process like a login: the
 * first call answers the step that waits for the provider's code, the second the updated account;
 * either may answer {"error": {...}} instead.
 */

/** Starts binding the user's account at [service]. */
@Serializable
data class SocialAccountRequest(val service: OauthServiceProvider)

/** The code (and the state it was asked with) the provider's page returned. */
@Serializable
data class SocialAccountEnterOauthCodeRequest(val code: String, val state: String? = null)

@Serializable(with = ConnectSocialAccountResponse.Companion::class)
sealed class ConnectSocialAccountResponse {
    data class Success(val process: ConnectSocialAccountEnterOAuthCode) : ConnectSocialAccountResponse()
    data class Error(val error: ProcessError) : ConnectSocialAccountResponse()
    companion object : StepResponseSerializer<ConnectSocialAccountResponse, ConnectSocialAccountEnterOAuthCode>(
        "ConnectSocialAccountResponse", ConnectSocialAccountEnterOAuthCode.serializer(), ::Success, ::Error,
        { (it as? Success)?.process }, { (it as? Error)?.error })
}

@Serializable(with = EnterOauthCodeResponse.Companion::class)
sealed class EnterOauthCodeResponse {
    data class Success(val account: UserAccount) : EnterOauthCodeResponse()
    data class Error(val error: ProcessError) : EnterOauthCodeResponse()
    companion object : StepResponseSerializer<EnterOauthCodeResponse, UserAccount>(
        "EnterOauthCodeResponse", UserAccount.serializer(), ::Success, ::Error,
        { (it as? Success)?.account }, { (it as? Error)?.error })
}
