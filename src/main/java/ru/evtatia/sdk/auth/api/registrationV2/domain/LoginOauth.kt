/*
 * ProcessType tagged ProcessType2.LOGIN_OAUTH, carrying the loginOauthProcessId it was built with.
 */
package ru.evtatia.sdk.auth.api.registrationV2.domain

import process.ProcessType

internal data class LoginOauth(
    val loginOauthProcessId: String
) : ProcessType(ProcessType2.LOGIN_OAUTH)
