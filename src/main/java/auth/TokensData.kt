package auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are snake_case; none has a default, so every key must be present.
 */
@Serializable
@SerialName("ru.cyleno.vaglauncher.core.data.api.token.TokensData")
internal data class TokensData(
    @SerialName("access_token")
    internal val accessToken: String,

    @SerialName("refresh_token")
    internal val refreshToken: String,

    @SerialName("expires_in")
    internal val expiresIn: Int,

    @SerialName("type")
    internal val tokenType: String
)
