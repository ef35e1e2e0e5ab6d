package profile.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.response.TokensResponse")
data class TokensResponse(
	@SerialName("access_token") val accessToken: String?,
	@SerialName("refresh_token") val refreshToken: String?,
	@SerialName("token_type") val tokenType: String? = "bearer",
	@SerialName("expires_in") val expiresIn: Int?
) {
	companion object
}
