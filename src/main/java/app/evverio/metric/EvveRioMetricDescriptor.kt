package app.evverio.metric

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of the box's `list_metrics`. The four bytes of its packed value are kept apart
 * ([category], [tag], [format], [unitId]); [unitId] finds the unit in the catalogue's units.
 */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.evverio.data.catalog.EvveRioMetricDescriptor")
data class EvveRioMetricDescriptor(
    val category: Int,
    val tag: Int,
    val format: Int,
    val unitId: Int,
    val typeId: Int,
    val id: String,
    val symbol: String,
) {
    /**
     * Example: type 7 and id "x" give "7:x"; equal ids differ by type.
     */
    fun key(): String = "$typeId:$id"
}
