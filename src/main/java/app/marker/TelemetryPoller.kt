/*
 * Polls the repository for one address every 500 ms and emits one state per round. The last valid
 * reading and its time carry across rounds, so a missed round gives Stale while that reading is
 * under 10 seconds old, and Baseline after that. The loop runs until its collector is cancelled.
 */
package app.marker

import app.canbus.diagnostics.EvveRioTelemetry
import app.canbus.diagnostics.Telemetry
import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class TelemetryPoller(
    private val owner: TelemetryController,
    private val key: String,
) {
    /** Polls telemetry and emits live, stale or baseline states. */
    suspend fun poll(collector: FlowCollector<TelemetryState>) {
        // Prime the metrics catalog once per poller launch.
        owner.scope.launch {
            // This is launched in the controller's scope rather than this flow, so cancelling the
            // poller does not cancel it.
            MetricsCatalogRefresher(owner, key).refresh()
        }
        var lastTelemetry: EvveRioTelemetry? = null
        var lastValidMs = 0L
        while (true) {
            val message =
                owner.repository.fetchDataGraph(key).getOrNull() as? Telemetry
            val telemetry = message?.telemetry?.takeIf { it.isValid }
            val now = SystemClock.elapsedRealtime()

            if (telemetry != null) {
                collector.emit(TelemetryState.Live(telemetry))
                lastTelemetry = telemetry
                lastValidMs = now
            } else {
                // The last valid reading stays usable for 10 seconds.
                val state =
                    if (lastTelemetry != null && now - lastValidMs < 10_000L) {
                        // For example, if the last valid reading came at 20 000 ms, a miss at 29
                        // 500 gives Stale and a miss at 30 000 gives Baseline.
                        TelemetryState.Stale(lastTelemetry)
                    } else {
                        TelemetryState.Baseline
                    }
                collector.emit(state)
            }
            delay(500L)
        }
    }
}
