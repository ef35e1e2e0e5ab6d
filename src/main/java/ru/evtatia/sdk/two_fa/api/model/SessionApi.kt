package ru.evtatia.sdk.two_fa.api.model

import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.two_fa.domain.SessionType

/**
 * A started code session as the auth center answers it: the channel, until when the code holds
 * and from when another may be asked for. SessionSmsApi adds what an SMS session carries.
 */
internal abstract class SessionApi {
    abstract val type: SessionType
    abstract val validUntil: LocalDateTime
    abstract val nextAvailableFrom: LocalDateTime
}
