/*
 * Turns the configured Mini-FIS IP address into one shared stream of telemetry states. Each
 * address from IpAddressCollector starts a new inner flow: no address gives a single Baseline, and
 * any other address runs a TelemetryPoller loop. The result is shared eagerly in the controller's
 * own scope, and new collectors first get the latest state.
 */
package app.marker

import app.data.evverio.EvveRioRepository
import app.concurrency.AppDispatchers
import app.evverio.metric.CatalogRepository
import app.settings.PagesConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn

class TelemetryController(
    val repository: EvveRioRepository,
    val metricsCatalogRepository: CatalogRepository,
    val preferences: PagesConfig,
    dispatchers: AppDispatchers,
) {
    // Own scope for the background poller, running on the dispatcher from [dispatchers].
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.io)

    /**
     * flatMapLatest cancels the running poller as soon as a new address value arrives, so only one
     * polling loop is active at a time.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val state: SharedFlow<TelemetryState> =
        flow<String?> {
            IpAddressCollector(this@TelemetryController).collect(this)
        }.flatMapLatest { ipAddress ->
            if (ipAddress == null) {
                flowOf<TelemetryState>(TelemetryState.Baseline)
            } else {
                flow {
                    TelemetryPoller(this@TelemetryController, ipAddress).poll(this)
                }
            }
        }.shareIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            replay = 1,
        )
}
