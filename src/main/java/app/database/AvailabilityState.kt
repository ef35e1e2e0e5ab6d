package app.database

/**
 * An unsuccessful backend response as the error interceptor read it: the HTTP code and status
 * text, the error code and message from the JSON error body, and the body's details (or the raw
 * body when it was not JSON). The app.network exceptions carry it as their response.
 */
class AvailabilityState(
    @JvmField val httpCode: Int,
    @JvmField val message: String?,
    @JvmField val errorCode: String?,
    @JvmField val errorMessage: String?,
    @JvmField val payload: String?,
) {
    /** The error code under the name the error-message mapper reads. */
    val code: String? get() = errorCode
}
