/*
 * Disconnects the session's serial source while holding the session's connection mutex. Any
 * exception, cancellation included, is logged and returned as a failed Result instead of being
 * thrown.
 */
package app.canbus2

import kotlinx.coroutines.sync.withLock
import ru.cyleno.vaglauncher.core.logger.Logger

internal class DisconnectSerialSource(
    private val service: CanBusServiceSession
) {
    suspend fun disconnect(): Result<Unit> =
        runCatching {
            service.connectionMutex.withLock {
                service.serialDataSource.get().disconnect()
            }
        }.onFailure { error ->
            Logger.e(
                "CanBusServiceSession",
                "Failed to disconnect serial source after error",
                error
            )
        }
}
