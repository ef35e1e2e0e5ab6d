package app.canbus2

import java.io.IOException
import kotlinx.coroutines.CoroutineScope

internal class SerialErrorHandler(
    private val service: CanBusServiceSession,
    private val callback: CoroutineScope,
    private val since: Long
) {
    /**
     * Every error is written to the service log. Only an IOException causes a disconnect and
     * reconnect for the generation in since.
     */
    suspend fun handleError(error: Throwable) {
        val msg = "Serial source error: ${error.stackTraceToString()}"
        service.logLine(scope = callback, message = msg)
        if (error !is IOException) return
        service.disconnectAndReconnect(scope = callback, generation = since)
    }
}
