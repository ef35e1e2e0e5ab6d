package spay.payment

import Y9.Y_2

internal class PaymentStepCoroutine(
    private val caseIndex: Int,
    private val flow: Y_2,
    private val source: PaymentAuthorizationRequest
) {

    // Hands the collector a widget module whose kind depends on the case.
    suspend fun invokeSuspend() {
        // Cases 0 to 2 map to kinds 1 to 3; any other case falls back to kind 0.
        val kind: Int = when (caseIndex) {
            0 -> 1
            1 -> 2
            2 -> 3
            else -> 0
        }
        flow.b(SpayWidgetModule(source, kind))
    }
}
