package spay.payment

/**
 * The request StateUpdateCoroutine.kt hands StateHolder.applyUpdate. Declared in no first-commit
 * file; PaymentSetupCoroutine.kt:50 makes one of the session data, which is all it holds.
 */
class PaymentRequest(val sessionData: Any?)
