/*
 * Models the SMS form of a session, naming each property's serialized key with SerialName and
 * adding phone, code length and remaining attempts.
 */
package ru.evtatia.sdk.two_fa.api.model

import kotlinx.serialization.SerialName as JsonName
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.two_fa.domain.SessionType as ApiSessionType

/**
 * The first three properties override SessionApi members; the last three exist only here.
 */
internal data class SessionSmsApi(
    @JsonName("type") override val type: ApiSessionType,
    @JsonName("validUntil") override val validUntil: LocalDateTime,
    @JsonName("nextAvailableFrom") override val nextAvailableFrom: LocalDateTime,
    @JsonName("phone") val phone: String,
    @JsonName("codeLength") val codeLength: Int,
    @JsonName("attemptsLeft") val attemptsLeft: Int
) : SessionApi() {

}
