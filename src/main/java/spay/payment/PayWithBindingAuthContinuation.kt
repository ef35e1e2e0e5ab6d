package spay.payment

import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.SdkAuthRequestBody
import kotlinx.coroutines.CoroutineScope

/**
 * Authorizes only when the current pay strategy is not a payment with binding.
 */
internal fun payWithBindingAuthContinuation(
    owner: PaymentAuthHolder,
    callback: AuthCallback,
    authMethod: SdkAuthRequestBody.AuthMethod
): suspend CoroutineScope.() -> Unit = {
    owner.run {
        if (stateStore.strategyState.flow.value !is PayStrategy.PayWithBinding) {
            authorize(callback, authMethod)
        }
    }
}
