/*
 * Wraps a login process and an isForceLogin flag in one ExecuteState.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.login.model.LoginProcess

internal data class LoginDefault(val process: LoginProcess, val isForceLogin: Boolean) : ExecuteState()
