/*
 * Pairs a phone identifier with a login process in one ExecuteState, and equality compares both
 * fields.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.PhoneIdentifier
import ru.evtatia.sdk.auth.api.login.model.LoginProcess

internal data class ExecuteEnterIdentifier(
    val phoneIdentifier: PhoneIdentifier,
    val process: LoginProcess
) : ExecuteState()
