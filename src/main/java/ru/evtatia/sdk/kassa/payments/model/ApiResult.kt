package ru.evtatia.sdk.kassa.payments.model

/**
 * Outcome of a checkout API call. Failures stay values rather than exceptions so the screens'
 * reducers can turn them into states.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()
    data class Fail(val error: Throwable) : ApiResult<Nothing>()
}
