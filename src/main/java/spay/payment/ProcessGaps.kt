package spay.payment

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The owners that ProcessStateCoroutine.kt:12 and RunProcessSuspend.kt:12 hand their request and dispatcher
 * to (the left-out AppComponent.java:96, :118 get each from its provider). Declared in no first-commit
 * file: only the member called, as StateHolder is for StateUpdateCoroutine.kt.
 */
interface ActionHandler {
    suspend fun handleAction(request: ActionRequest, scope: CoroutineDispatcher)
}

/** The request ProcessStateCoroutine.kt:5 holds: a type only. */
interface ActionRequest

interface PaymentProcessor {
    suspend fun process(request: PaymentRequest, session: CoroutineDispatcher)
}
