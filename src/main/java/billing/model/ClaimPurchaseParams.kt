package billing.model

/**
 * Параметры верификации чека
 */
data class ClaimPurchaseParams(
    val store: Store,
    val orderId: String
)
