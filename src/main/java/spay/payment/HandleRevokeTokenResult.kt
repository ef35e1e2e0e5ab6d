/*
 * BaseState subtype that carries a revoke-token result as an AmountFormatter.
 */
package spay.payment

internal data class HandleRevokeTokenResult(
    val result: AmountFormatter,
): BaseState()
