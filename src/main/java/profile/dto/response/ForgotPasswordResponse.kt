/*
 * Response body with one optional message string, which defaults to null when absent.
 */
package profile.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.response.ForgotPasswordResponse")
public data class ForgotPasswordResponse(
    val message: String? = null,
)
