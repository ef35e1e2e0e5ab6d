/*
 * A serializable parsed catalog of units, metrics and parse time. The defaults let JSON with
 * missing fields decode as empty lists and 0.
 */
package app.evverio.metric

import kotlinx.serialization.Serializable

@Serializable
data class MetricsCatalogSnapshot(
    val units: List<UnitDescriptor> = emptyList(),
    val metrics: List<EvveRioMetricDescriptor> = emptyList(),
    val fetchedAtEpochMs: Long = 0L,
) {
    companion object {
        val EMPTY = MetricsCatalogSnapshot(
            units = emptyList(),
            metrics = emptyList(),
            fetchedAtEpochMs = 0L,
        )
    }
}
