package billing.model

/**
 * Результат верификации чека
 */
data class ClaimPurchaseResult(
    val purchase: Purchase,
    val message: String
)
