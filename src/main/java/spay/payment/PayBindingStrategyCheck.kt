/*
 * Sends the binding payment request for the current session when the stored strategy is binding
 * payment, picking the use case by the strategy's feature version.
 */
package spay.payment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.PayBindingRequestBody

internal suspend fun payBindingStrategyCheck(payContext: PayBindingContext) {
    // Reads the strategy's current value once; if it is null or not binding payment, the function
    // returns without a request.
    val payStrategy = (payContext.paymentState.payStrategy.flow as MutableStateFlow<PayStrategy?>).value
    if (payStrategy is PayStrategy.PayWithBinding) {
        val body = PayBindingRequestBody(payContext.paymentState.sessionId)
        // Only DEPRECATED and MVP0 send a request, both on Dispatchers.IO; any other version does
        // nothing.
        when (payStrategy.version) {
            PayStrategy.PayWithBinding.FeatureVersion.DEPRECATED -> {
                payContext.deprecatedPayBindingUseCase.execute(
                    body,
                    Dispatchers.IO
                )
            }

            PayStrategy.PayWithBinding.FeatureVersion.MVP0 -> payContext.payBindingUseCase.execute(
                body,
                Dispatchers.IO
            )

            else -> {}
        }
    }
}
