/*
 * Screen action holding a process type, its id and a nullable expiry time to check against.
 */
package ru.evtatia.sdk.auth.email.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType

internal data class CheckExpiration(
    val processType: ProcessType,
    val processId: String,
    val expireAt: OffsetDateTime?
) : ScreenAction()
