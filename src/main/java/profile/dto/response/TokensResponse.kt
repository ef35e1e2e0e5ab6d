package profile.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class TokensResponse(
	val accessToken: String?,
	val refreshToken: String?,
	val tokenType: String? = "bearer",
	val expiresIn: Int?
) {
	companion object
}
