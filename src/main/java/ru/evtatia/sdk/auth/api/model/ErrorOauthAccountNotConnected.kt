package ru.evtatia.sdk.auth.api.model

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * No account is linked to the OAuth service the user signed in with; the phone or e-mail the service gave, if any
 * (app/consent/OauthNotFoundContent shows the phone first).
 */
data class ErrorOauthAccountNotConnected(
    val service: OauthServiceProvider,
    val phone: String?,
    val email: String?,
)
