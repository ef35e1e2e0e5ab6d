package dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of `auth/account/restore`: the credentials of an account pending deletion and the device
 * that signs in with it.
 */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.request.RestoreAccountRequest")
data class RestoreAccountRequest(
    val email: String,
    val password: String,
    val device: DeviceRequest,
)
