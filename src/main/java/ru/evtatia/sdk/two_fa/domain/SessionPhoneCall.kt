package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

/**
 * A running phone-call session: a call comes to [phone] and the code is the [codeLength] last
 * digits of the calling number; it may be entered [attemptsLeft] more times and a new call may
 * be asked for from [nextAvailableFrom].
 */
data class SessionPhoneCall(
    val phone: String,
    val codeLength: Int,
    val attemptsLeft: Int,
    val validUntil: LocalDateTime,
    val nextAvailableFrom: LocalDateTime,
)
