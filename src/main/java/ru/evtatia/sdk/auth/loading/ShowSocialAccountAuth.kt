/*
 * Wraps an OAuth-code login step as a LoadingState, with the same field as LoginSocialAccount.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode

internal data class ShowSocialAccountAuth(val process: LoginProcessEnterOauthCode) : LoadingState()
