/*
 * Holds a token pair with its lifetime; tokenType becomes bearer when its key is absent.
 */
package profile.dto.response

import kotlinx.serialization.Serializable

@Serializable(with = RefreshTokensResponseSerializer::class)
data class RefreshTokensResponse(
    val accessToken: String?,
    val refreshToken: String?,
    val tokenType: String? = "bearer",
    val expiresIn: Int?
)
