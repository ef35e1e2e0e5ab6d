package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

/**
 * A running e-mail code session: the code was sent to [email], is [codeLength] digits long, may
 * be entered [attemptsLeft] more times and can be resent from [nextAvailableFrom].
 */
data class SessionEmail(
    val email: String,
    val codeLength: Int,
    val attemptsLeft: Int,
    val validUntil: LocalDateTime,
    val nextAvailableFrom: LocalDateTime,
)
