package ru.fp.sdk.corext

import java.util.UUID

class InfoLogEmitter(
    private val logger: LoggerCore,
    private val prefix: String,
    private val suffix: String,
) {
    /**
     * Has no dedupe, so every call that passes the level-2 check logs, each with its own requestId
     * and timestamp.
     */
    suspend fun emit() {
        AccessibilityJsonCodec.ensureEnabled(logger.context)
        val state = logger.state
        if (!state.value.isEnabledFor(2)) return
        logger.log(
            PaymentSession2(
                tag = LoggerCore.TOKEN,
                level = 2,
                currentLevel = state.value,
                message = suffix,
                extra = prefix,
                timestamp = System.currentTimeMillis(),
                requestId = UUID.randomUUID().toString(),

            ),
            false
        )
    }
}
