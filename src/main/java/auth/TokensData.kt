/*
 * Holds an access and refresh token pair, the expiry and the token type, read from snake_case JSON
 * keys such as access_token through @SerialName.
 */
package auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.cyleno.vaglauncher.core.data.api.token.TokensData")
data class TokensData(
    @SerialName("access_token")
    val accessToken: String,

    @SerialName("refresh_token")
    val refreshToken: String,

    @SerialName("expires_in")
    val expiresIn: Int,

    @SerialName("type")
    val tokenType: String
)
