/*
 * PassportCommand carrying the OauthServiceProvider that the unbind dialog is about.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

data class ShowUnbindSocialAccountDialog(val serviceProvider: OauthServiceProvider): PassportCommand()
