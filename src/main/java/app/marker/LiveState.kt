package app.marker

import app.canbus.diagnostics.EvveRioTelemetry

sealed interface TelemetryState {

    data class Live(
        val telemetry: EvveRioTelemetry,
    ) : TelemetryState

    /**
     * This holds the last valid reading while it is under 10 seconds old.
     */
    data class Stale(
        val telemetry: EvveRioTelemetry,
    ) : TelemetryState

    object Baseline : TelemetryState
}
