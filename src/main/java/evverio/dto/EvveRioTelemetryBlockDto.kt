/*
 * Holds one telemetry block, with its counters and a nested list of metrics, as a serializable
 * value.
 */
package evverio.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys keep it: type falls back to -1 and metrics to an
 * empty list.
 */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.evverio.data.api.EvveRioTelemetryBlockDto")
data class EvveRioTelemetryBlockDto(
	val type: Int = -1,
	val active: Int = 0,
	@SerialName("nmb_config") val nmbConfig: Int = 0,
	@SerialName("nmb_screen") val nmbScreen: Int = 0,
	@SerialName("count_screens") val countScreens: Int = 0,
	@SerialName("type_screen") val typeScreen: Int = 0,
	@SerialName("counts_metrics") val countsMetrics: Int = 0,
	val metrics: List<EvveRioMetricDto> = emptyList()
)
