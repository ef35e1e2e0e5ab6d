package spay.payment

class ForwardActionCoroutine(
    private val handler: OrderProcessingHandler,
    private val action: GetSdkAuthUseCaseRequestParams,
    private val scope: V9.v_2
) {
    /**
     * Defers handler.process with the fixed action and scope until invoked.
     */
    suspend operator fun invoke() {
        handler.process(
            action,
            scope
        )
    }
}
