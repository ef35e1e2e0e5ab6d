/*
 * After a five-second wait, clears the session's reconnectJob under its lock and schedules a ping,
 * but only while delayMs is still the session's current generation.
 */
package app.canbus2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedReset(
    private val service: CanBusServiceSession,
    private val delayMs: Long,
    private val scope: CoroutineScope
) {
    suspend fun reset() {
        delay(5000)
        if (service.isCurrentGeneration(delayMs)) {
            synchronized(service) {
                service.reconnectJob = null
            }
            service.schedulePing(scope = scope, generation = delayMs)
        }
    }
}
