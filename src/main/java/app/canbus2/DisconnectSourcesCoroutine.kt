package app.canbus2

import kotlinx.coroutines.sync.withLock
import ru.cyleno.vaglauncher.core.logger.Logger

internal suspend fun CanBusServiceSession.disconnectSources(sessionId: Long) {
    // Each step is caught on its own so one failure never skips the later ones.
    runCatching {
        connectionMutex.withLock {
            serialDataSource.get().sendPrimaryCommand()
        }
    }.exceptionOrNull()?.let {
        Logger.INSTANCE.e("CanBusServiceSession", "Failed to disconnect CAN serial source", it)
    }
    runCatching {
        exhaustController.get().client.disconnect()
    }.exceptionOrNull()?.let {
        Logger.INSTANCE.e("CanBusServiceSession", "Failed to disconnect exhaust controller", it)
    }
    runCatching {
        logFileWriter.get().flush()
    }.exceptionOrNull()?.let {
        Logger.INSTANCE.e("CanBusServiceSession", "Failed to close CAN service log", it)
    }
    // Marks STOPPED only if this is still the current session and no monitor job exists, checked
    // together under the session lock.
    synchronized(this@disconnectSources) {
        if (generation == sessionId && monitorJob == null) {
            connectionState.value = ApiResult.STOPPED
        }
    }
}
