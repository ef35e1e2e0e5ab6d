package spay.sdk.domain.model.response

/**
 * Why a payment API call failed, as the screens branch on it: no network (offer a retry), a
 * timeout, an API error with the server's code, an OTP error, a blocked card binding.
 */
sealed class ErrorEntity {
    /** [errorCode] is the server's code as sent (numeric text for the known codes). */
    data class ApiError(val errorCode: String?, val description: String? = null) : ErrorEntity()

    /** An OTP step failed with the server's numeric [errorCode]. */
    data class OTPApiError(val errorCode: Int?) : ErrorEntity()

    data object BindingBlocked : ErrorEntity()
    data object NoInternet : ErrorEntity()
    data object TimeOut : ErrorEntity()
    data object Unknown : ErrorEntity()
}
