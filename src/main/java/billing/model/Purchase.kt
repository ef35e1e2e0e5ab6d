package billing.model

/**
 * Проверенная покупка
 */
data class Purchase(
    val id: String,
    val productKey: String,
    val store: Store,
    val status: PurchaseStatus,
    val purchasedAt: String,
    val expiresAt: String?,
    val features: LinkedHashMap<String, Any?>
)
