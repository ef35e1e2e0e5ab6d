package ru.evtatia.sdk.two_fa.api.model

import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.two_fa.domain.SessionType

/** A started code session: its channel, until when the code holds, when another may be asked. */
internal abstract class SessionApi {
    abstract val type: SessionType
    abstract val validUntil: LocalDateTime
    abstract val nextAvailableFrom: LocalDateTime
}
