/*
 * PassportEvent variant holding one Failure; inside this package the name Error refers to this
 * class, not kotlin.Error.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.model.Failure

data class Error(val failure: Failure): PassportEvent()
