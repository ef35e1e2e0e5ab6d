/*
 * Models a data_dtc message for kotlinx.serialization as an EvveRioValue, carrying one optional
 * EvveRioEcuDto and a list of EvveRioDtcEntryDto entries.
 */
package evverio.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key missing from the input decodes to zero, null, the
 * data_dtc command or an empty list.
 */
@Serializable
data class EvveRioDtcResponseDto(
    val cmd: String = "data_dtc",
    val timestamp: String? = null,
    val status: Int = 0,
    @SerialName("memory_monitoring") val memoryMonitoring: Int = 0,
    @SerialName("type_screen") val typeScreen: Int = 0,
    @SerialName("source_data") val sourceData: Int = 0,
    val ecu: EvveRioEcuDto? = null,
    @SerialName("dtc_status") val dtcStatus: String? = null,
    @SerialName("count_dtc") val countDtc: Int = 0,
    @SerialName("count_dtc_total") val countDtcTotal: Int = 0,
    val dtc: List<EvveRioDtcEntryDto> = emptyList()
) : EvveRioValue
