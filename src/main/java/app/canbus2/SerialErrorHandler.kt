package app.canbus2

import app.ui.util.ComposeHelpers
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

internal class SerialErrorHandler(
    private val service: CanBusServiceSession,
    private val callback: CoroutineScope,
    private val since: Long
) {
    /**
     * Every error is reported to the dashboard. Only an IOException causes a disconnect and
     * reconnect for the generation in since.
     */
    suspend fun handleError(error: Throwable) {
        val msg = "Serial source error: ${ComposeHelpers.stackTraceToString(error)}"
        service.notifyDashboard(scope = callback, message = msg)
        if (error !is IOException) return
        service.disconnectAndReconnect(scope = callback, generation = since)
    }
}
