package spay.payment

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector PaymentStatusCollector hands the payment screen's status flow,
 * `PaymentStatusFlowCollector(target, processor, 1)` (PaymentStatusCollector.kt:16). Declared in no
 * first-commit file, and no file shows what it does with a status, so each value is dropped.
 */
class PaymentStatusFlowCollector(
    @Suppress("UNUSED_PARAMETER") target: PaymentFragment,
    @Suppress("UNUSED_PARAMETER") processor: PaymentStatusHandler,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
