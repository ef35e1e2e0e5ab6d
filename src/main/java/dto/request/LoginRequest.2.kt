package dto.request

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The input must contain app_key when decoding, even though a default is declared.
 */
@Serializable
data class LoginRequest(
    @Required @SerialName("app_key") val appKey: String = "vaglauncher",
    val email: String,
    val password: String,
    val device: DeviceRequest2
)
