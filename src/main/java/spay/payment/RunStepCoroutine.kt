/*
 * Keeps a step, its request and a dispatcher so that invoking it later calls step.process with
 * them.
 */
package spay.payment

class RunStepCoroutine(
    private val step: GetFullEmissionUseCase,
    private val request: GetFullEmissionUseCaseRequestParams,
    private val scope: kotlinx.coroutines.CoroutineDispatcher,
) {
    suspend operator fun invoke() {
        step.process(
            request,
            scope,
        )
    }
}
