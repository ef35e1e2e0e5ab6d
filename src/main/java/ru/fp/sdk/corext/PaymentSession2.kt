package ru.fp.sdk.corext

import java.util.UUID

data class PaymentSession2(
    val sessionId: String,
    val mode: Int,
    val isActive: LogLevel,
    val userId: String,
    val pin: String,
    val expiresAt: Long,
    val lastUsedAt: String,
) {
    /**
     * Each call returns a new random UUID, so no field value appears in the text.
     */
    override fun toString(): String = UUID.randomUUID().toString()
}
