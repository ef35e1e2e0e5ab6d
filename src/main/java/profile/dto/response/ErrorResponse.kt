package profile.dto.response

import kotlinx.serialization.Serializable

/**
 * error has no default: an absent key fails decoding, while an explicit null is accepted.
 */
@Serializable
public data class ErrorResponse(
    val error: ErrorDetail?,
)
