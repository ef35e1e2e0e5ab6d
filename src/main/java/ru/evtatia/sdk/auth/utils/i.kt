package ru.evtatia.sdk.auth.utils

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/** The OAuth service's name as the screens show it (app/consent/OauthNotFoundContent's title and account cell). */
interface i {
    fun a(service: OauthServiceProvider): String
}
