/*
 * Runs one binding payment: it dispatches a loading state, calls payBinding on the repository,
 * maps the response to an event and dispatches that event through the same reducer.
 */
package spay.payment

import spay.sdk.domain.model.request.PayBindingRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

class PayBindingCoroutine(
  private val dependencies: PaymentConfirmViewModel,
  private val payContract: PayBindingRequestBody,
  private val channel: kotlinx.coroutines.CoroutineDispatcher,
) {
  suspend fun run() {
    (dependencies.reducer as SPaySdkReducerImpl).dispatch(ShowLoadingScreen(PayLoadingStatus()))
    val result = (dependencies.repository as SPayUseCase).payBinding(payContract)
    val event =
      when (result) {
        is ContentResponse.Failure -> {
          val error = result.error
          // Only a missing connection gets a retry: the handler wraps a call rebuilt with the same
          // dependencies, body and dispatcher; other errors become HandleBindingError with false.
          if (error is ErrorEntity.NoInternet) {
            val failedFlowCall =
              CallUpdateAction(dependencies, payContract, channel, null)
            NoInternetError(RetryHandler(failedFlowCall))
          } else {
            HandleBindingError(error, false)
          }
        }
        is ContentResponse.Success -> HandlePayResult(PaymentStatusHolder.SUCCESS)
      }

    (dependencies.reducer as SPaySdkReducerImpl).dispatch(event)
  }
}
