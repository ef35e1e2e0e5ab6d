/*
 * PassportEvent2 variant with a ConnectSocialAccountEnterOAuthCode process, the same type that
 * BindingProcess holds.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.account.model.ConnectSocialAccountEnterOAuthCode

data class StartBindingSocialAccountSuccess(val process: ConnectSocialAccountEnterOAuthCode): PassportEvent2()
