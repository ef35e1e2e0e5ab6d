package spay.payment

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The holder StateUpdateCoroutine.kt:15 hands its request and dispatcher (AppComponent.java:123
 * gets one from its provider). Declared in no first-commit file: only the hook called.
 */
interface StateHolder {
    suspend fun applyUpdate(request: PaymentRequest, context: CoroutineDispatcher)
}
