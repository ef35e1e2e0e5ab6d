/*
 * An EvveRioValue carrying only cmd, which is null when the key is absent.
 */
package evverio.dto

import kotlinx.serialization.Serializable

@Serializable
data class EvveRioUnknownResponseDto(
    val cmd: String? = null,
) : EvveRioValue
