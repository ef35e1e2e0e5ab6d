package evverio.dto

import kotlinx.serialization.Serializable

/**
 * One metric of a telemetry block. All four fields are required: a metric without its id, value,
 * unit or code is not a reading.
 */
@Serializable(with = EvveRioMetricDtoSerializer::class)
data class EvveRioMetricDto(
    val id: Int,
    val value: Double,
    val unit: Int,
    val code: Int,
)
