package ru.evtatia.sdk.auth.api.account.model

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * A social account bound to the user: its title and the provider it signs in with (null for a
 * provider the SDK does not know, as the registration mapper gives it).
 */
@Serializable
data class SocialAccount(val title: String, val service: OauthServiceProvider?)
