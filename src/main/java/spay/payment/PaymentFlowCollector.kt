/*
 * Collects the shared flow of view effects into a StatusFlowAction for the handler; collecting a
 * SharedFlow never completes on its own.
 */
package spay.payment

private class PaymentFlowCollector(
    private val flow: kotlinx.coroutines.flow.SharedFlow<ViewEffect>,
    private val handler: PaymentEventHandler,
    private val kind: Int,
) {
    suspend fun run() {
        // Kind 0 maps to type 2; every other kind maps to type 1.
        val type = if (kind == 0) 2 else 1
        flow.collect(StatusFlowAction(handler, type))
    }
}
