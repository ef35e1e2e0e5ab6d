/*
 * Describes one product for JSON, mapping its snake_case keys onto Kotlin properties through
 * SerialName.
 */
package profile.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Five properties lack defaults, so decoding throws when one is missing; the ruble prices stay
 * strings and are never parsed as numbers.
 */
@Serializable
data class ProductResponse(
    @SerialName("product_key")
    val productKey: String,
    val name: String,
    val description: String? = null,
    @SerialName("store_product_id")
    val storeProductId: String,
    @SerialName("product_type")
    val productType: String,
    val features: JsonObject,
    @SerialName("price_rub")
    val price: String? = null,
    @SerialName("discount_rub")
    val discount: String? = null,
    @SerialName("final_price_rub")
    val finalPriceRub: String? = null,
    @SerialName("store_type")
    val storeType: String? = null
)
