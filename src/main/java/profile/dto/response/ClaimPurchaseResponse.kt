/*
 * Decoded purchase-claim reply; neither field is nullable or has a default, so decoding fails when
 * either key is absent.
 */
package profile.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.response.ClaimPurchaseResponse")
data class ClaimPurchaseResponse(
	val purchase: PurchaseResponse,
	val message: String
) {
	companion object
}
