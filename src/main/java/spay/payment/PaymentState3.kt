package spay.payment

/**
 * The holder LifecycleCollectContinuation hands each collected state to; setState is the one member
 * its collector calls.
 */
interface PaymentState3 {
    fun setState(state: Any?)
}
