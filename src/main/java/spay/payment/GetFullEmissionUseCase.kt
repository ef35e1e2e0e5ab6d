package spay.payment

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The full-emission use case RunStepCoroutine (first commit) defers its one step to. Declared in no
 * first-commit file; only the member the coroutine calls is written, with the use cases' (params,
 * dispatcher) shape (GetPayOnlineUseCase.kt:18-20).
 */
interface GetFullEmissionUseCase {
    suspend fun process(request: GetFullEmissionUseCaseRequestParams, dispatcher: CoroutineDispatcher)
}
