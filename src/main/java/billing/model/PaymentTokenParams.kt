/*
 * Bundles a payment token with product id and payment type; as a plain class, instances compare by
 * identity.
 */
package billing.model

class PaymentTokenParams(
    val paymentToken: String,
    val productId: String,
    val paymentType: String
)
