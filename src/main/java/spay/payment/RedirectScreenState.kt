/*
 * Screen state holding only a PaymentTitleText title.
 */
package spay.payment

data class RedirectScreenState(val title: PaymentTitleText)
