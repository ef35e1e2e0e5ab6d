/*
 * Holds a login process and an isForceLogin flag as a LoadingState value.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.login.model.LoginProcess

internal data class ShowLogin(val process: LoginProcess, val isForceLogin: Boolean) : LoadingState()
