package app.canbus.diagnostics

/**
 * LinkedHashMap keeps blocks in the box's order; one block a source.
 */
data class EvveRioTelemetry(
    val isValid: Boolean,
    val deviceTimestamp: String?,
    val blocks: LinkedHashMap<DataSource, TelemetryBlock>
)
