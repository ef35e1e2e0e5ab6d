package app.events

import app.canbus.diagnostics.DataSource
import app.marker.TelemetryController
import app.marker.TelemetryState
import kotlinx.coroutines.CoroutineScope

/** Follows the box client's readings for as long as the screen's store lives. */
class ObserveTelemetryJob(
    val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.metricsProvider.get() as TelemetryController).state.collect { telemetry ->
            when (telemetry) {
                is TelemetryState.Live -> viewModel.emitSourceStates(telemetry.telemetry)
                // The last reading is still shown while the box is briefly silent.
                is TelemetryState.Stale -> Unit
                TelemetryState.Baseline -> DataSource.entries.forEach { viewModel.dispatch(SourceTelemetryLost(it)) }
            }
        }
    }
}
