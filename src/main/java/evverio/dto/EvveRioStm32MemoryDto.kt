package evverio.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** STM32 heap / MSP / SP memory statistics. */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.evverio.data.api.EvveRioStm32MemoryDto")
data class EvveRioStm32MemoryDto(
    @SerialName("heap_cur") val heapCur: Long? = null,
    @SerialName("heap_peak") val heapPeak: Long? = null,
    @SerialName("sbrk_calls") val sbrkCalls: Long? = null,
    @SerialName("last_incr") val lastIncr: Long? = null,
    @SerialName("gap_msp") val gapMsp: Long? = null,
    @SerialName("gap_sp") val gapSp: Long? = null,
)
