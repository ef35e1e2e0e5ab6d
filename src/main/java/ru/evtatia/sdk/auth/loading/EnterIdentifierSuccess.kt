/*
 * Wraps a login process in an ExecuteState, compared by that process alone.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.login.model.LoginProcess

internal data class EnterIdentifierSuccess(val process: LoginProcess) : ExecuteState()
