package spay.payment

/**
 * Takes the pay sheet's effect blocks with their transformer and state holder (SPayFlowCoroutine.kt:36-40,
 * first commit). Declared in no first-commit file; only the one call is written.
 */
interface PaymentEffectHandler {
    fun handle(block: Any?, transformer: Transformer, stateHolder: PayEvent)
}
