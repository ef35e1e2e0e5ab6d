/*
 * Wraps an AuthProcess as an EnterState case, so equality follows that process value.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.AuthProcess

internal data class PhoneSetSuccess(
    val process: AuthProcess
) : EnterState()
