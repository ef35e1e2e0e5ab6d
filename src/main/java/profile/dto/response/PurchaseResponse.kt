package profile.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The JSON may omit expires_at. product_key must be present but may be null.
 */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.response.PurchaseResponse")
data class PurchaseResponse (
    val id: String,
    @SerialName("product_key") val productKey: String?,
    val store: String,
    val status: String,
    @SerialName("purchased_at") val purchasedAt: String,
    @SerialName("expires_at") val expiresAt: String? = null,
    val features: JsonObject
)
