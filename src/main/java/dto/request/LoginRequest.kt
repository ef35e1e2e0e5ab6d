package dto.request

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The device field serializes as a nested JSON object using DeviceRequest's keys. The input must
 * contain app_key when decoding, even though a default is declared.
 */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.request.LoginRequest")
data class LoginRequest(
    @Required @SerialName("app_key") val appKey: String = "vaglauncher",
    val email:    String,
    val password: String,
    val device:   DeviceRequest,
)
