/*
 * Carries the process type and id, the phone and a nullable expiry time as one EnterState case.
 */
package ru.evtatia.sdk.auth.phone.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType

internal data class CheckExpiration(
    val processType: ProcessType,
    val processId: String,
    val expireAt: OffsetDateTime?,
    val phone: String
) : EnterState()
