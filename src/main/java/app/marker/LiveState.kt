package app.marker

import app.canbus.diagnostics.DataSource
import app.canbus.diagnostics.EvveRioTelemetry
import app.canbus.diagnostics.ScreenState

sealed interface TelemetryState {

    /**
     * The box's config/screen position for [source]. Only a live reading counts: a switch is
     * confirmed by what the box says now, not by the last reading kept while it is silent.
     */
    operator fun get(source: DataSource): ScreenState? =
        (this as? Live)?.telemetry?.blocks?.get(source)?.let { ScreenState(it.configIndex, it.screenIndex, it.screensCount) }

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
