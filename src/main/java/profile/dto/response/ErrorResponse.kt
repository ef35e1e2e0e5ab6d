/*
 * Top-level error body whose single error element holds an ErrorDetail or null.
 */
package profile.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.response.ErrorResponse")
public data class ErrorResponse(
    val error: ErrorDetail?,
)
