package evverio.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Every field has a default, so a reply lacking any key still decodes.
 */
@Serializable(with = EvveRioTelemetryResponseDtoSerializer::class)
data class EvveRioTelemetryResponseDto(
    val cmd: String = "data_widgets",
    val timestamp: String? = null,
    val memoryMonitoring: Int = 0,
    val status: Int = 0,
    val blocks: List<EvveRioTelemetryBlockDto> = emptyList(),
    val espMemory: EvveRioEspMemoryDto? = null,
    val memory: EvveRioStm32MemoryDto? = null,
) : EvveRioValue {
    /**
     * The first-commit serializer's constructor: the presence mask, then the seven values read; a
     * key absent from the mask takes its default.
     */
    constructor(
        seen: Int,
        cmd: String?,
        timestamp: String?,
        memoryMonitoring: Int,
        status: Int,
        blocks: List<EvveRioTelemetryBlockDto>?,
        espMemory: EvveRioEspMemoryDto?,
        memory: EvveRioStm32MemoryDto?,
    ) : this(
        if (seen and 1 != 0) cmd!! else "data_widgets",
        if (seen and 2 != 0) timestamp else null,
        if (seen and 4 != 0) memoryMonitoring else 0,
        if (seen and 8 != 0) status else 0,
        if (seen and 16 != 0) blocks!! else emptyList(),
        if (seen and 32 != 0) espMemory else null,
        if (seen and 64 != 0) memory else null,
    )

    companion object {
        /**
         * The element serializers the first-commit serializer takes by index, as the plugin keeps
         * them: only blocks (4) has a type argument, the other slots are empty.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val typeSerializers: Array<KSerializer<List<EvveRioTelemetryBlockDto>>> =
            arrayOfNulls<KSerializer<*>>(7).also { it[4] = ListSerializer(EvveRioTelemetryBlockDto.serializer()) }
                as Array<KSerializer<List<EvveRioTelemetryBlockDto>>>
    }
}
