/*
 * Decoded user profile; under default Json settings, id, email and maxDevices lack defaults, so
 * their keys must appear even when null, while other fields fall back to null.
 */
package profile.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * createdAt and updatedAt are kept as unparsed strings.
 */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.response.UserResponse")
data class UserResponse(
	val id: String?,
	val email: String?,
	@SerialName("display_name") val displayName: String? = null,
	@SerialName("max_devices") val maxDevices: Int?,
	@SerialName("email_verified") val emailVerified: Boolean? = null,
	val locale: String? = null,
	@SerialName("created_at") val createdAt: String? = null,
	@SerialName("updated_at") val updatedAt: String? = null
) {
	companion object
}
