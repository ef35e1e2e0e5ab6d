package spay.payment

import kotlinx.coroutines.flow.StateFlow
import spay.sdk.domain.model.request.SdkAuthRequestBody

/**
 * The pay sheet's holder that payWithBindingAuthContinuation (first commit) runs on: it reads the current
 * pay strategy from its store and asks it to authorize. The file types it PaymentViewModel, a decompiler
 * name that the first commit gives to several shapes (this project's order-screen view model has neither
 * member); declared in no first-commit file, so only what PayWithBindingAuthContinuation.kt:16-17 uses.
 */
interface PaymentAuthHolder {
    val stateStore: PayStrategyStore
    fun authorize(callback: AuthCallback, authMethod: SdkAuthRequestBody.AuthMethod)
}

/** The holder's store: only the pay strategy's state is read (PayWithBindingAuthContinuation.kt:16). */
interface PayStrategyStore {
    val strategyState: PayStrategyState
}

/** The pay strategy's state, read through its flow's current value. */
interface PayStrategyState {
    val flow: StateFlow<Any?>
}

/** The callback authorize is handed; nothing calls a member of it here. Declared in no first-commit file. */
interface AuthCallback
