/*
 * PassportEvent2 variant with a UserAccount and the OauthServiceProvider that was bound, kept
 * under the field name bindedServiceProvider.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

data class BindSocialAccountSuccess(val account: UserAccount, val bindedServiceProvider: OauthServiceProvider) : PassportEvent2()
