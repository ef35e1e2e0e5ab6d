package profile.dto.response

import kotlinx.serialization.Serializable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Only the primary constructor's products property is serialized. The secondary constructor adds
 * no state.
 */
@Serializable
data class ProductsResponse(val products: List<ProductResponse>) {
    // Keeps the given list instance instead of copying it
    constructor(products: CopyOnWriteArrayList<ProductResponse>) : this(products as List<ProductResponse>)
}
