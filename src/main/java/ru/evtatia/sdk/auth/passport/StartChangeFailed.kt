/*
 * PassportEvent2 variant holding the single Failure of a change that failed to start.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.model.Failure

data class StartChangeFailed(val failure: Failure): PassportEvent2()
