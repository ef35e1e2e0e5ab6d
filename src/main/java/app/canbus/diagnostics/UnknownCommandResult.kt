package app.canbus.diagnostics

/** A reply whose `cmd` is neither telemetry nor faults; kept so the caller can log what came. */
data class UnknownCommandResult(val cmd: String?) : ReportItem
