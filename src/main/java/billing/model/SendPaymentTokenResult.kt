/*
 * Pairs the returned payment details with an idempotence key, which may be null.
 */
package billing.model

data class SendPaymentTokenResult(
    val payment: EvtatiaPaymentDetails,
    val idempotenceKey: String?
)
