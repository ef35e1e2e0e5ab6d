package app.canbus2

import app.coroutines.SerialDataCollector
import dto.CheckState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import ru.cyleno.vaglauncher.core.logger.Logger

internal suspend fun CanBusServiceSession.probeExhaust(sessionId: Long, scope: CoroutineScope) {
    // Wait 1 s, then give the text holder up to 10 s; none in time counts as exhaust unavailable.
    delay(1000L)
    val textHolder = withTimeoutOrNull(10000L) { resolveExhaustService() }
    if (textHolder == null) {
        handleExhaustUnavailable(sessionId, scope)
        return
    }
    // With the feature off, return without marking the exhaust unavailable.
    if (!vinCodeHelper.get().processEvent(CheckState.EXHAUST_CONTROL)) return
    val result = runCatching {
        val controller = exhaustController.get()
        withContext(controller.coroutineDispatchers.io) {
            SerialDataCollector(controller).collect()
        }
    }
    result.exceptionOrNull()?.let {
        Logger.e("CanBusServiceSession", "Connection to exhaust controller failed", it)
    }
    // A thrown connect and a false result both count as unavailable.
    if (!result.getOrDefault(false)) {
        handleExhaustUnavailable(sessionId, scope)
    }
}

/**
 * The exhaust controller stays off for this session (no VIN in time, or the controller did not
 * open); only the current session writes that to its log.
 */
internal fun CanBusServiceSession.handleExhaustUnavailable(sessionId: Long, scope: CoroutineScope) {
    if (!isCurrentGeneration(sessionId)) return
    logLine(scope, "Exhaust controller unavailable")
}
