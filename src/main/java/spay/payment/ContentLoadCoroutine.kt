/*
 * Runs one content load: it emits a loading screen, awaits effectDispatcher.loadContent(), then
 * emits exactly one follow-up state to the reducer. A NoInternet failure leads to a retry screen
 * whose ContentRetry holds the same three arguments, so the load can run again. Any other failure,
 * and success, both go through HandleRevokeTokenResult, as ShowError or RevokeSuccess with the
 * request payload.
 */
package spay.payment

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

internal suspend fun contentLoadCoroutine(
    repository: SPayEffectHandler,
    request: ContentRequest,
    scope: CoroutineDispatcher
) {
    repository.sPaySdkReducer.emit(ShowLoadingScreen(CommonLoading()))
    val result = repository.effectDispatcher.loadContent()
    val newState = when(result){
        is ContentResponse.Failure->{
            when(result.error){
                ErrorEntity.NoInternet->ShowRetry(RetryAction(ContentRetry(repository,
                    request, scope)))
                else -> HandleRevokeTokenResult(ShowError(request.payload))
            }
        }
        is ContentResponse.Success->HandleRevokeTokenResult(RevokeSuccess(request.payload))
    }
    repository.sPaySdkReducer.emit(newState)
}
