package billing.model

/**
 * A product's type as the backend sends it in `product_type`: bought once, or renewed.
 */
enum class CacheStrategy(val value: String) {
    CONSUMABLE("consumable"),
    SUBSCRIPTION("subscription");

    companion object {
        val ALL: List<CacheStrategy> = entries
    }
}
