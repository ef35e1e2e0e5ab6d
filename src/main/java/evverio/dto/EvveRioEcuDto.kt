/*
 * Describes the ECU nested in EvveRioDtcResponseDto; tester_addr maps to testerAddr, and missing
 * keys take the defaults.
 */
package evverio.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EvveRioEcuDto(
    val index: Int = 0,
    val address: Int = 0,
    val name: String? = null,
    @SerialName("tester_addr") val testerAddr: Int = 0,
    val did: Int = 0,
    val protocol: String? = null
)
