package spay.payment

import spay.sdk.domain.model.response.ErrorEntity

/** The gateway refused the SDK's authentication with its own [error] (SdkAuthenticator). */
class ApiErrorResult(val error: ErrorEntity) : PayBaseSection()
