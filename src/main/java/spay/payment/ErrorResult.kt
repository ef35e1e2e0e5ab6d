package spay.payment

import spay.sdk.domain.model.response.ErrorEntity

/**
 * A failed SDK authentication the gateway did not explain: [description] says why (SdkAuthenticator).
 * CardFlowMapper.kt's mode 3 reads its [error] (an ErrorEntity, branched on as ApiError, OTPApiError,
 * BindingBlocked): one the gateway did not explain is an API error with no code and that description.
 */
open class ErrorResult(
    val description: String,
    val error: ErrorEntity = ErrorEntity.ApiError(null, description),
) : PayBaseSection()
