package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

/**
 * A running SMS code session: the code was sent to [phone], is [codeLength] digits long, may be
 * entered [attemptsLeft] more times and can be resent from [nextAvailableFrom].
 */
data class SessionSms(
    val phone: String,
    val codeLength: Int,
    val attemptsLeft: Int,
    val validUntil: LocalDateTime,
    val nextAvailableFrom: LocalDateTime,
)
