/*
 * Serializable body pairing the current and new password, sent under the keys current_password and
 * new_password.
 */
package dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.request.ChangePasswordRequest")
data class ChangePasswordRequest(
    @SerialName("current_password") val currentPassword: String,
    @SerialName("new_password")     val newPassword:     String,
)
