package billing.model

/**
 * A purchase's state as the backend reports it in `status`. Only [ACTIVE] unlocks a feature.
 */
enum class PurchaseStatus(val value: String) {
    ACTIVE("active"),
    EXPIRED("expired"),
    CANCELED("canceled"),
    REFUNDED("refunded"),
}
