package evverio.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a reply lacking any key still decodes.
 */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.evverio.data.api.EvveRioTelemetryResponseDto")
data class EvveRioTelemetryResponseDto(
    val cmd: String = "data_widgets",
    val timestamp: String? = null,
    @SerialName("memory_monitoring") val memoryMonitoring: Int = 0,
    val status: Int = 0,
    val blocks: List<EvveRioTelemetryBlockDto> = emptyList(),
    @SerialName("esp_memory") val espMemory: EvveRioEspMemoryDto? = null,
    val memory: EvveRioStm32MemoryDto? = null,
) : EvveRioValue
