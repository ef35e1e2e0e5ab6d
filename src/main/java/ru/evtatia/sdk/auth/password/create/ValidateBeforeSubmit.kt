package ru.evtatia.sdk.auth.password.create

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType

/**
 * Same fields as Submit plus expireAt, which can be null, so the no-expiry case must be handled.
 */
internal data class ValidateBeforeSubmit(
    val processType: ProcessType,
    val processId: String,
    val expireAt: OffsetDateTime?
) : PasswordCreateAction()
