/*
 * Serializable body naming a store and an order id, encoded under key order_id.
 */
package dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.request.ClaimPurchaseRequest")
data class ClaimPurchaseRequest(
    val store: String,
    @SerialName("order_id") val orderId: String,
)
