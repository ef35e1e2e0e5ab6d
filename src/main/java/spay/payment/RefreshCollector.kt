/*
 * Suspend block that, on each invocation, passes the stored event and dispatcher to the action's
 * process.
 */
package spay.payment

class RefreshCollector(
    val viewModel: StatusUpdateAction,
    val request: StatusEvent,
    val scope: kotlinx.coroutines.CoroutineDispatcher,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.process(request, scope)
    }
}
