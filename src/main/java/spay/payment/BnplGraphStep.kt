/*
 * Immutable value for one graph step: title, amount, currency and two boolean flags.
 */
package spay.payment

data class BnplGraphStep(
    val title: MarkerInterface,
    val amount: Long,
    val currency: String,
    val isBold: Boolean,
    val isLast: Boolean,
)
