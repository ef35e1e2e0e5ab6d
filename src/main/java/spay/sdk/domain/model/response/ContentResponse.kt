package spay.sdk.domain.model.response

/**
 * What a gateway call gives its use case: the parsed [Success.data], or the [Failure.error] the
 * screens branch on (a lost connection offers a retry, the rest end in an error screen).
 */
sealed class ContentResponse<out T> {
    data class Success<out T>(val data: T) : ContentResponse<T>()
    data class Failure(val error: ErrorEntity) : ContentResponse<Nothing>()
}
