/*
 * After a five-second wait, clears the session's statusJob under its lock and schedules a refresh,
 * but only while delayMs is still the session's current generation.
 */
package app.canbus2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedClear(
    private val service: CanBusServiceSession,
    private val delayMs: Long,
    private val scope: CoroutineScope
) {
    suspend fun clear() {
        delay(5000)
        if (service.isCurrentGeneration(delayMs)) {
            synchronized(service) {
                service.statusJob = null
            }
            service.scheduleRefresh(scope = scope, generation = delayMs)
        }
    }
}
