package app.evverio.metric

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.evverio.data.catalog.EvveRioMetricDescriptor")
data class EvveRioMetricDescriptor(
    val id: Int,
    val source: String,
    val platform: String,
    val shortName: String,
    val longName: String,
) {
    /**
     * Example: platform "x" and id 7 give "x:7"; equal ids differ by platform.
     */
    fun key(): String = "$platform:$id"
}
