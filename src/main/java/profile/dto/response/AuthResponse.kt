/*
 * Decoded authentication reply pairing a user record with a token pair; either may be null.
 */
package profile.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.response.AuthResponse")
data class AuthResponse(
	val user: UserResponse?,
	val tokens: TokensResponse?,
) {
	companion object
}
