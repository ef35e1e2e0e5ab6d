package profile.dto.response

import kotlinx.serialization.Serializable

/**
 * The products key must be present to decode; an empty list is accepted.
 */
@Serializable
data class ProductsResponse(
    val products: List<ProductResponse>
)
