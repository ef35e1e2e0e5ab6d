/*
 * Wraps one call to handleAction on the handler with the stored request and dispatcher, run by
 * process.
 */
package spay.payment

internal class ProcessStateCoroutine(
    private val repository: ActionHandler,
    private val request: ActionRequest,
    private val scope: kotlinx.coroutines.CoroutineDispatcher
) {
    suspend fun process() {
        repository.handleAction(request, scope)
    }
}
