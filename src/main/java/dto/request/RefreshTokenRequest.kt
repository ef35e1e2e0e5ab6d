/*
 * Serializable request body that carries a single refresh token, encoded under the JSON key
 * refresh_token.
 */
package dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.request.RefreshTokenRequest")
data class RefreshTokenRequest(
    @SerialName("refresh_token") val refreshToken: String
)
