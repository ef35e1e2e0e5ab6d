/*
 * Holds two PaymentTitleText values, an amount and its details, as one immutable item.
 */
package spay.payment

data class BnplPaymentItem(
    val amount: PaymentTitleText,
    val details: PaymentTitleText,
)
