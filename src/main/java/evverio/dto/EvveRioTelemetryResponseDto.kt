package evverio.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a reply lacking any key still decodes.
 */
@Serializable
data class EvveRioTelemetryResponseDto(
    val cmd: String = "data_widgets",
    val timestamp: String? = null,
    val memoryMonitoring: Int = 0,
    val status: Int = 0,
    val blocks: List<EvveRioTelemetryBlockDto> = emptyList(),
    val espMemory: EvveRioEspMemoryDto? = null,
    val memory: EvveRioStm32MemoryDto? = null,
) : EvveRioValue
