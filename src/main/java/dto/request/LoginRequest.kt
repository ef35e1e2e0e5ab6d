package dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The device field serializes as a nested JSON object using DeviceRequest's keys.
 */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.request.LoginRequest")
class LoginRequest(
    @SerialName("app_key") val appKey: String,
    val email:    String,
    val password: String,
    val device:   DeviceRequest,
)
