/*
 * Turns an SDK auth request into a result object. It calls the repository's sdkAuth and maps
 * success to SdkAuthResult and failure to one of three error result kinds. Its return type is Any,
 * so callers must check the type.
 */
package spay.payment

import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.SdkAuthResponseBody

internal class SdkAuthenticator(private val repository: SPayRepository) {
    suspend fun authenticate(requestBody: SdkAuthRequestBody?): Any {
        // A null body returns the format error result without any network call.
        if (requestBody == null) {
            return ErrorResult("Некорректный формат запроса или ответа")
        }
        // The repository must be an SPayRepositoryImpl, or this cast throws.
        val response: ContentResponse<SdkAuthResponseBody> = (this.repository as SPayRepositoryImpl).sdkAuth(requestBody)
        return when (response) {
            is ContentResponse.Failure -> {
                when (response.error) {
                    is ErrorEntity.ApiError -> {
                        val error: ErrorEntity = response.error
                        ApiErrorResult(error)
                    }
                    ErrorEntity.TimeOut -> {
                        TimeoutError()
                    }
                    ErrorEntity.Unknown -> {
                        ErrorResult("Системная или внутренняя ошибка")
                    }
                    else -> {
                        // Any other error kind gets the same message as a null request.
                        ErrorResult("Некорректный формат запроса или ответа")
                    }
                }
            }
            is ContentResponse.Success -> {
                // A success with null data throws NullPointerException here instead of returning
                // an error result.
                SdkAuthResult(response.data!!)
            }
        }
    }
}
