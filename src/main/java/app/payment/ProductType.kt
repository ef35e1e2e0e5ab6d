package app.payment

/** How a product is bought: once for good, or renewed. */
enum class ProductType {
    NON_CONSUMABLE,
    SUBSCRIPTION,
}
