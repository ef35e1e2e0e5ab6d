/*
 * Hands the flow's b a PaymentStatusFlowCollector built from the fragment and status handler, run
 * as a suspend lambda on a coroutine scope.
 */
package spay.payment

import kotlinx.coroutines.CoroutineScope

public class PaymentStatusCollector(
    val flow: Y9.g0_2<*>,
    val target: PaymentFragment,
    val processor: PaymentStatusHandler
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collecting this flow never completes normally.
        flow.b(PaymentStatusFlowCollector(target, processor, 1))
    }
}
