/*
 * Suspending wrapper that keeps a request and a dispatcher so that invoking it later passes both
 * to OrderProcessingHandler.process.
 */
package spay.payment

internal class ForwardActionCoroutine(
    private val handler: OrderProcessingHandler,
    private val action: GetSdkAuthUseCaseRequestParams,
    private val scope: kotlinx.coroutines.CoroutineDispatcher
) {
    suspend operator fun invoke() {
        handler.process(
            action,
            scope
        )
    }
}
