package spay.payment

/**
 * The screen that LifecycleCollectorCoroutine.kt:17 hands each collected state (CoroutineBlock.kt
 * passes one to its ScreenCollector too). Declared in no first-commit file: only the hook called.
 */
interface PaymentScreen {
    fun handleState(state: Any?)
}
