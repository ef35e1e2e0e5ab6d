package ru.evtatia.sdk.auth.api.account.model

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * The signed-in user's profile as the passport screen shows it and the host receives it.
 */
@Serializable
data class UserAccount(
    val uid: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val nickname: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val socialAccounts: List<OauthServiceProvider> = emptyList(),
)
