/*
 * Wraps a single suspending call that has the processor handle the request with the given
 * dispatcher, so the call can be run as a job.
 */
package spay.payment

private class RunProcessSuspend(
    private val processor: PaymentProcessor,
    private val request: PaymentRequest,
    private val session: kotlinx.coroutines.CoroutineDispatcher,
) {
    suspend fun run() {
        processor.process(request, session)
    }
}
