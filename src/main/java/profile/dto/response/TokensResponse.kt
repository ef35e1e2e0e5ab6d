/*
 * Token pair plus type and lifetime; the wire format comes from TokensResponseSerializer, not a
 * generated serializer.
 */
package profile.dto.response

import kotlinx.serialization.Serializable

@Serializable(with = TokensResponseSerializer::class)
data class TokensResponse(
	val accessToken: String?,
	val refreshToken: String?,
	val tokenType: String? = "bearer",
	val expiresIn: Int?
) {
	companion object
}
