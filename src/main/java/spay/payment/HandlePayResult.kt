/*
 * BaseState subtype that carries the pay outcome as an AmountFormatter.
 */
package spay.payment

internal data class HandlePayResult(
    val payStatus: AmountFormatter,
): BaseState()
