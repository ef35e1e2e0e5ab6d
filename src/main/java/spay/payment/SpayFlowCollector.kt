/*
 * Collects the shared flow with a StatusFlowAction on the handler, passing 2 when mode is 0 and 0
 * otherwise. Collecting a SharedFlow only ends by cancellation.
 */
package spay.payment

class SpayFlowCollector(
    private val flow: kotlinx.coroutines.flow.SharedFlow<*>,
    private val handler: PaymentEventHandler,
    val mode: Int
) {
    suspend fun collect() {
        when (mode) {
            0 -> flow.collect(StatusFlowAction(handler, 2))
            else -> flow.collect(
                StatusFlowAction(
                    handler,
                    0
                )
            )
        }
    }
}
