package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged "evverio_metrics" when serialized; a missing metrics list decodes as empty.
 */
@Serializable
@SerialName("evverio_metrics")
data class EvveRioMetrics(val metrics: List<EvveRioMetricRef> = emptyList()) : CarFeature
