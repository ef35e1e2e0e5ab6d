package profile.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Both keys must be present; entitlements stays raw JSON until the mapper flattens it.
 */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.response.PurchasesResponse")
data class PurchasesResponse (
    val purchases: List<PurchaseResponse>,
    val entitlements: JsonObject
)
