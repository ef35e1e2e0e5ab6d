/*
 * Holds one purchase record; PurchaseResponseSerializer, not a generated serializer, handles the
 * snake_case keys and required checks.
 */
package profile.dto.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable(with = PurchaseResponseSerializer::class)
data class PurchaseResponse (
    val id: String,
    val productKey: String?,
    val store: String,
    val status: String,
    val purchasedAt: String,
    val expiresAt: String? = null,
    val features: JsonObject
)
