package ru.fp.sdk.corext

import strings.EmptyEffects
import java.util.UUID

class LogEventEmitter(
    private val logger: LoggerCore,
    private val dedupe: Boolean,
    private val prefix: String,
    private val suffix: String,
) {
    /**
     * Emits a level-3 event if the logger allows that level. With dedupe on, a key already in
     * recentKeys drops the event.
     */
    suspend fun emit() {
        AccessibilityJsonCodec.ensureEnabled(logger.context)
        val state = logger.state
        if (!state.value.isEnabledFor(3)) return
        if (dedupe) {
            val key = EmptyEffects.buildKey(
                StringBuilder()
                    .append(prefix)
                    .append(decode(byteArrayOf(124, -2, -107, 124, -80, -56, 124, 0, -96, -10), listOf(2, 2, 3)))
                    .append(suffix),
                decode(byteArrayOf(124, 16, 38, -38, 85, 124, -36, -7, 124, -103, 108), listOf(4, 2, 2)),
                decode(byteArrayOf(45, -96, 46), listOf(2))
            )
            // The key is recorded before logging, so later calls with the same prefix and suffix
            // log nothing.
            if (logger.recentKeys.contains(key)) return
            logger.recentKeys.add(key)
        }
        logger.log(
            PaymentSession2(
                tag = LoggerCore.TOKEN,
                level = 3,
                currentLevel = state.value,
                message = suffix,
                extra = prefix,
                timestamp = System.currentTimeMillis(),
                requestId = UUID.randomUUID().toString(),

            ),
            false
        )
    }

    // Keeps one byte, then skips the next gap's count of bytes, and reads the kept bytes as UTF-8.
    private fun decode(bytes: ByteArray, gaps: List<Int>): String {
        val kept = ArrayList<Byte>()
        var index = 0
        var gap = 0
        while (index < bytes.size) {
            kept.add(bytes[index])
            index += 1
            // Once gaps run out, every remaining byte is kept. For example, 5 bytes with gaps [1]
            // keep indexes 0, 2, 3 and 4.
            if (gap < gaps.size) {
                index += gaps[gap]
                gap++
            }
        }
        return String(kept.toByteArray(), Charsets.UTF_8)
    }
}
