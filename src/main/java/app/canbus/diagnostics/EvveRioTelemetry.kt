package app.canbus.diagnostics

/**
 * LinkedHashMap keeps blocks in insertion order; each block holds ordered string pairs.
 */
data class EvveRioTelemetry(
    val isValid: Boolean,
    val deviceTimestamp: String?,
    val blocks: LinkedHashMap<String, MutableList<Pair<String, String>>>
)
