/*
 * Serves as either stage of the provider's pipeline, chosen by mode. Mode 0 turns a message list
 * into car events through parseMessages. Any other mode feeds a byte chunk through canBus, emits
 * the completed messages and updates the provider's counters and one-second statistics.
 */
package app.state2

import can.CanMessage
import app.lights.FrameFlowInfo
import kotlinx.coroutines.flow.FlowCollector
import ru.cyleno.vaglauncher.core.logger.Logger

class CanFrameCollector(
    private val mode: Int,
    private val downstream: FlowCollector<Any?>,
    private val provider: CanEventProvider,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val owner = provider
        if (mode == 0) {
            val messages = value as List<CanMessage>
            val events = owner.parseMessages(messages)
            downstream.emit(events)
            return
        }

        val bytes = value as ByteArray
        val canBus = owner.canBus
        val parsed = mutableListOf<CanMessage>()
        val statsFlow = owner.statisticsFlow
        for (b in bytes) {
            // Masking passes an unsigned 0..255 value, so byte -1 arrives as 255.
            val byte = b.toInt() and 0xFF
            val result = runCatching { canBus.processByte(byte) }
            // A byte whose processing throws counts as an error frame, and the loop continues with
            // the next byte.
            result.onFailure {
                val now = System.currentTimeMillis()
                val elapsedSinceLastFlush = now - owner.lastErrorFlushTime
                owner.errorFrameCount++
                val errCount = owner.errorFrameCount
                if (elapsedSinceLastFlush >= 1000L) {
                    statsFlow.tryEmit(FrameFlowInfo(owner.eventCount, errCount))
                    Logger.i("CanBusEventProviderV2", "Error frame flow: ${owner.errorFrameCount} f/sec")
                    owner.errorFrameCount = 0
                    owner.lastErrorFlushTime = now
                }
            }
            val msg = result.getOrNull()
            // Failures also give null here, so only bytes for which processByte returned a message
            // are forwarded.
            if (msg != null) {
                owner.parsedMessages.tryEmit(msg)
                parsed.add(msg)
            }
        }

        val nowTime = System.currentTimeMillis()
        val elapsed = nowTime - owner.lastFlushTime
        owner.eventCount += parsed.size
        val totalCount = owner.eventCount
        if (elapsed >= 1000L) {
            statsFlow.tryEmit(FrameFlowInfo(totalCount, owner.errorFrameCount))
            owner.eventCount = 0
            owner.lastFlushTime = nowTime
        }
        // The list is emitted even when empty, so the event stage runs once per chunk.
        downstream.emit(parsed)
    }
}
