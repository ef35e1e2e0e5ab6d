/*
 * Row data for a social login provider: the provider, its linked flag and three integer values.
 */
package ru.evtatia.sdk.auth.passport.presentation.item

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

internal data class SocialAccountListItem(
    val oauthService: OauthServiceProvider,
    val oauthServiceLinked: Boolean,
    val icon: Int,
    val title: Int,
    val tag: Int,
)
