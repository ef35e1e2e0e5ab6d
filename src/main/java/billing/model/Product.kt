package billing.model

/**
 * Продукт, доступный для покупки
 */
data class Product(
    val productKey: String,
    val name: String,
    val description: String?,
    val storeProductId: String,
    val productType: CacheStrategy,
    val features: LinkedHashMap<*, *>,
    val price: String?,
    val discount: String?,
    val finalPrice: String?,
    val storeType: String?
)
