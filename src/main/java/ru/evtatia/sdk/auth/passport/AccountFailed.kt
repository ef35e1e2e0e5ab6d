/*
 * PassportEvent2 variant carrying a single Failure, with value-based equality as a data class.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.model.Failure

data class AccountFailed(val failure: Failure): PassportEvent2()
