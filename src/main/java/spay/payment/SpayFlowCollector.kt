package spay.payment

class SpayFlowCollector(
    private val flow: Y9.g0_2,
    private val handler: FlowEventsHandler,
    val mode: Int
) {
    /**
     * Mode 0 collects with Logger2 kind 2, and any other mode uses kind 0.
     */
    suspend fun collect() {
        when (mode) {
            0 -> flow.b(Logger2(handler, 2))
            else -> flow.b(
                Logger2(
                    handler,
                    0
                )
            )
        }
    }
}
