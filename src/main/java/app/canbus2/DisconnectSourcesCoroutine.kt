/*
 * Tears down a session's sources: the serial source under connectionMutex, then the exhaust
 * controller's source, then a log flush. Each step has its own runCatching, so a failure is logged
 * and the later steps still run. STOPPED is set only while sessionId is still the current
 * generation and monitorJob is null.
 */
package app.canbus2

import kotlinx.coroutines.sync.withLock
import ru.cyleno.vaglauncher.core.logger.Logger
import service.CanServiceState

internal suspend fun CanBusServiceSession.disconnectSources(sessionId: Long) {
    runCatching {
        connectionMutex.withLock {
            serialDataSource.get().disconnect()
        }
    }.exceptionOrNull()?.let {
        Logger.e("CanBusServiceSession", "Failed to disconnect CAN serial source", it)
    }
    runCatching {
        exhaustController.get().serialDataSource.disconnect()
    }.exceptionOrNull()?.let {
        Logger.e("CanBusServiceSession", "Failed to disconnect exhaust controller", it)
    }
    runCatching {
        fileLogger.get().flush()
    }.exceptionOrNull()?.let {
        Logger.e("CanBusServiceSession", "Failed to close CAN service log", it)
    }
    synchronized(this@disconnectSources) {
        if (generation == sessionId && monitorJob == null) {
            connectionState.value = CanServiceState.STOPPED
        }
    }
}
