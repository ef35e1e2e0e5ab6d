/*
 * Wraps an OAuth-code login step in an ExecuteState with no other data.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode

internal data class LoginSocialAccount(val process: LoginProcessEnterOauthCode) : ExecuteState()
