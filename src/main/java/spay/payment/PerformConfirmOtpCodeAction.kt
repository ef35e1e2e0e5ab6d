/*
 * BaseState holding a no-argument function as effect; data-class equality compares the function
 * objects themselves.
 */
package spay.payment

internal data class PerformConfirmOtpCodeAction(
    val effect: kotlin.Function0<*>
):BaseState()
