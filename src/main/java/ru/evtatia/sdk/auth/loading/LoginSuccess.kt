/*
 * Holds a login process and an isForceLogin flag as an ExecuteState, the same fields as
 * LoginDefault.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.login.model.LoginProcess

internal data class LoginSuccess(val process: LoginProcess, val isForceLogin: Boolean) : ExecuteState()
