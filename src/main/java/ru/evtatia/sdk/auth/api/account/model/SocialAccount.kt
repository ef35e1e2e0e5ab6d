package ru.evtatia.sdk.auth.api.account.model

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/** A social account bound to the user: its title and the provider it signs in with. */
data class SocialAccount(val title: String, val service: OauthServiceProvider)
