/*
 * Wraps a single process id as an EnterState case, so equality compares only that id.
 */
package ru.evtatia.sdk.auth.phone.enter

internal data class ConfirmPhone(
    val processId: String
) : EnterState()
