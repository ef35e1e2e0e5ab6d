package spay.payment

import kotlinx.coroutines.flow.StateFlow

/**
 * The SDK's payment source. Declared in no first-commit file; written from what the payment sheet's
 * view models read at construction (SPayViewModel3.kt:14, SPayBnplViewModel.kt:15): its current
 * state. Its other members (holder, mutableHolder, dataFlow) are read only by files still left out.
 */
class PaymentSourceImpl(val stateFlow: StateFlow<PaymentSourceState>) : PaymentSource

/**
 * The payment source's state: the outcome of the step last run. SPayViewModel3 and
 * SPayFlowCoroutine read it as `outcome`, SPayBnplViewModel and PayBindingErrorViewModel as
 * `result`: one field under the two names.
 */
data class PaymentSourceState(val outcome: Any?) {
    val result: Any? get() = outcome
}
