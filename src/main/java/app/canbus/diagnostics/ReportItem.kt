package app.canbus.diagnostics

/** A decoded reply of the box: telemetry, a fault report, or a command this build does not know. */
sealed interface ReportItem
