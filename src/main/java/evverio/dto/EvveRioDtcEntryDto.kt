package evverio.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One fault entry; an absent code or status reads as 0. */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.evverio.data.api.EvveRioDtcEntryDto")
data class EvveRioDtcEntryDto(
    val code: Long = 0L,
    val status: Int = 0,
)
