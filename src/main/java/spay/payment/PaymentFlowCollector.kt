package spay.payment

private class PaymentFlowCollector(
    private val flow: Y9.g0_2<ViewEffect>,
    private val handler: PaymentEventHandler,
    private val kind: Int,
) {
    suspend fun run() {
        // kind 0 maps to type 2; every other kind maps to 1.
        val type = if (kind == 0) 2 else 1
        flow.b(EmailEnterScreenKt(handler, type))
    }
}
