/*
 * Sends a binding OTP confirmation to the session repository and turns the response into one
 * screen state. A loading state is dispatched first, then exactly one result: a retryable
 * no-internet state, an OTP result or a binding error.
 */
package spay.payment

import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.otp.confirmationOneTimePasswordState

internal suspend fun confirmBindingOtp(
    session: WalletSessionHandler,
    request: ConfirmBindingOtpCodeUseCaseRequestParams,
    paymentSession: kotlinx.coroutines.CoroutineDispatcher,
) {
    session.sessionState.dispatch(ShowLoading(LoadingContent()))
    val resultState: BaseState = when (val resultResponse = session.sessionRepository.confirmBindingOtp(request.request)) {
        is ContentResponse.Failure -> {
            // No internet yields a retry action that reruns this whole function with the same
            // arguments, including a fresh loading state.
            when (resultResponse.error) {
                is ErrorEntity.NoInternet -> ShowNoInternet(
                    RetryAction { confirmBindingOtp(session, request, paymentSession) }
                )
                else -> {
                    // A missing, non-numeric or non-API error code falls back to 2; for example,
                    // an ApiError with code "abc" is treated as 2.
                    val errorCode =  (resultResponse.error as? ErrorEntity.ApiError)?.errorCode?.toIntOrNull()
                        ?: 2
                    val oneTimePasswordState = confirmationOneTimePasswordState(
                        request.timestampCodeExpiration,
                        errorCode,
                    )

                    // Only wrong-code and attempts-exceeded states go to the OTP result handler;
                    // any other state becomes a binding error carrying the numeric code, with no
                    // binding refresh.
                    if (oneTimePasswordState is OneTimePasswordState.Wrong || oneTimePasswordState is OneTimePasswordState.AttemptsExceeded)
                        HandleConfirmOtpResult(
                            confirmationOtpState = oneTimePasswordState,
                            isNewPaymentFlow = request.isNewPaymentFlow,
                        )
                    else
                        HandleBindingError(
                            errorResponse = ErrorEntity.OTPApiError(errorCode),
                            needUpdateBinding = false,
                        )
                }
            }
        }
        is ContentResponse.Success -> {
            // Success goes through the same helper with code 0.
            val oneTimePasswordState = confirmationOneTimePasswordState(
                request.timestampCodeExpiration,
                0,
            )
            HandleConfirmOtpResult(
                confirmationOtpState = oneTimePasswordState,
                isNewPaymentFlow = request.isNewPaymentFlow,
            )
        }
    }

    session.sessionState.dispatch(resultState)
}
