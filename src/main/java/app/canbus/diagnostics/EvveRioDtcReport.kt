/*
 * Holds a DTC report's validity, source, ECU, status text, reported and total counts, and its
 * entries.
 */
package app.canbus.diagnostics

data class EvveRioDtcReport(
    val isValid: Boolean,
    val deviceTimestamp: String?,
    val screenType: Int,
    val source: DataSource?,
    val ecu: EvveRioEcuInfo?,
    val statusText: String?,
    val reportedCount: Int,
    val totalCount: Int,
    val entries: ArrayList<DtcEntry>
)
