/*
 * An EffectRequest subtype that holds one AmountFormatter value as result.
 */
package spay.payment

data class HandlePaymentTokenStatus(val result: AmountFormatter): EffectRequest()
