package evverio.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ESP heap, stack, block and fragmentation memory statistics.
 */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.evverio.data.api.EvveRioEspMemoryDto")
data class EvveRioEspMemoryDto(
    @SerialName("heap_free") val heapFree: Long? = null,
    @SerialName("heap_min") val heapMin: Long? = null,
    @SerialName("heap_min_tag") val heapMinTag: String? = null,
    @SerialName("stack_free") val stackFree: Long? = null,
    @SerialName("stack_min") val stackMin: Long? = null,
    @SerialName("stack_min_tag") val stackMinTag: String? = null,
    @SerialName("block_max") val blockMax: Long? = null,
    @SerialName("block_min") val blockMin: Long? = null,
    @SerialName("block_min_tag") val blockMinTag: String? = null,
    val fragmentation: Long? = null,
    @SerialName("fragmentation_max") val fragmentationMax: Long? = null,
    @SerialName("fragmentation_max_tag") val fragmentationMaxTag: String? = null,
    @SerialName("last_tag") val lastTag: String? = null,
)
