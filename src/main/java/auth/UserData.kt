/*
 * Describes a user by id and email, with TokensData nested under the tokens key and a nullable
 * display name and device id.
 */
package auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.cyleno.vaglauncher.core.data.api.token.UserData")
data class UserData(
    val id: String,

    @SerialName("tokens")
    val tokensData: TokensData,

    @SerialName("name")
    val displayName: String?,
    val email: String,

    @SerialName("device_id")
    val deviceId: String?
)
