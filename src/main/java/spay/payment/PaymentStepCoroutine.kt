package spay.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class PaymentStepCoroutine(
    private val caseIndex: Int,
    private val flow: Flow<*>,
    private val source: PaymentAuthorizationRequest
) : suspend (CoroutineScope) -> Unit {

    // Hands the collector a widget module whose kind depends on the case.
    override suspend fun invoke(scope: CoroutineScope) {
        // Cases 0 to 2 map to kinds 1 to 3; any other case falls back to kind 0.
        val kind: Int = when (caseIndex) {
            0 -> 1
            1 -> 2
            2 -> 3
            else -> 0
        }
        flow.collect(ViewStateCollector(kind, source))
    }
}
