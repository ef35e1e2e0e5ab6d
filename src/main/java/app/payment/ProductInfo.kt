package app.payment

/**
 * A product of the backend's catalogue as the purchase screens show it: [id] is the store's product
 * id (the product key when the store has none), prices are the backend's texts.
 */
data class ProductInfo(
    val id: String,
    val type: ProductType,
    val title: String,
    val description: String,
    val price: String?,
    val originalPrice: String?,
    val discount: String?,
    val storeType: String?,
)
