/*
 * Wraps a telemetry snapshot so it can travel as a ReportItem.
 */
package app.canbus.diagnostics

data class Telemetry(val telemetry: EvveRioTelemetry) : ReportItem
