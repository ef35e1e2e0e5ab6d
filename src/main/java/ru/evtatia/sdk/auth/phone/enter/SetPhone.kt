/*
 * Carries the process type, the process id and the phone as an EnterState case.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.ProcessType

internal data class SetPhone(
    val processType: ProcessType,
    val processId: String,
    val phone: String
) : EnterState()
