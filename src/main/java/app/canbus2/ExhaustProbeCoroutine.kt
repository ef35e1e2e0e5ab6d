package app.canbus2

import features.VehicleFeature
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
    if (!vinCodeHelper.get().isEnabled(VehicleFeature.EXHAUST_CONTROL)) return
    val result = runCatching {
        val controller = exhaustController.get()
        withContext(controller.dispatchers.io) {
            controller.client.connect()
        }
    }
    result.exceptionOrNull()?.let {
        Logger.INSTANCE.e("CanBusServiceSession", "Connection to exhaust controller failed", it)
    }
    // A thrown connect and a false result both count as unavailable.
    if (!result.getOrDefault(false)) {
        handleExhaustUnavailable(sessionId, scope)
    }
}
