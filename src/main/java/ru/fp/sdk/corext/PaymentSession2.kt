/*
 * Groups one log entry's fields with its request id, compared field by field as a data class.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class PaymentSession2(
    val tag: String,
    val level: Int,
    val currentLevel: LogLevel,
    val message: String,
    val extra: String,
    val timestamp: Long,
    val requestId: String,
) {
    override fun toString(): String = UUID.randomUUID().toString()
}
