/*
 * Turns every unsuccessful HTTP response into a thrown exception carrying an AvailabilityState
 * with the status, message, server error code and details. The body is parsed as an ErrorResponse;
 * if that fails, the raw text goes into the payload of a plain ApiException. Otherwise the error
 * code picks the exception type, and two codes also pull extra fields from the details object.
 */
package id

import app.database.AvailabilityState
import app.network.ApiException
import app.network.ClientErrorException
import app.network.ErrorCodeException
import app.network.NotFoundException
import app.network.ParsedErrorException
import app.network.RedirectException
import app.network.ServerErrorException
import app.network.UnauthorizedException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.intOrNull
import okhttp3.Interceptor
import okhttp3.Response
import profile.dto.response.ErrorResponse
import ru.cyleno.vaglauncher.core.logger.Logger

internal class ErrorResponseInterceptor(
    private val json: Json,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (response.isSuccessful) {
            return response
        }

        // Reading the bytes consumes the body, so from here on the response can only be thrown
        // away; a failed response with no body is passed on unchanged.
        val bodyBytes: ByteArray = response.body?.bytes() ?: return response

        val errorResponse: ErrorResponse? = runCatching {
            // With the nullable serializer, a body of literal null decodes to null rather than
            // failing, and then falls through to a plain ApiException below.
            json.decodeFromStream(ErrorResponse.serializer().nullable, bodyBytes.inputStream())
        }.getOrElse { error ->
            Logger.e(TAG, "Failed to parse error response", error)
            val state = AvailabilityState(
                httpCode = response.code,
                message = response.message,
                errorCode = null,
                errorMessage = null,
                payload = bodyBytes.toString(Charsets.UTF_8),
            )
            throw ApiException(state)
        }

        val errorCode: String? = errorResponse?.error?.code
        val errorMessage: String? = errorResponse?.error?.message
        val errorDetails: JsonObject? = errorResponse?.error?.details
        val retryAfterHeader: String? = response.header("Retry-After")

        val availabilityState = AvailabilityState(
            httpCode = response.code,
            message = response.message,
            errorCode = errorCode,
            errorMessage = errorMessage,
            // Missing details are encoded as the JSON literal "null"
            payload = json.encodeToString(JsonObject.serializer().nullable, errorDetails),
        )

        // Uppercasing makes the code match case-insensitively, so "user_deleted" still maps to
        // UnauthorizedException; a null or unknown code gives ApiException.
        throw when (errorCode?.uppercase()) {
            "ACCOUNT_PENDING_DELETION" -> {
                // Only a string value is taken; a numeric or missing purge_after gives null.
                val purgeAfter = (errorDetails?.get("purge_after") as? JsonPrimitive)
                    ?.takeIf { it.isString }
                    ?.content
                // A missing or non-boolean can_restore is treated as restorable.
                val canRestore = (errorDetails?.get("can_restore") as? JsonPrimitive)
                    ?.booleanOrNull
                    ?: true
                ParsedErrorException(availabilityState, purgeAfter, canRestore)
            }

            "ACCOUNT_NOT_PENDING_DELETION" -> ClientErrorException(availabilityState)
            "INVALID_CURRENT_PASSWORD" -> RedirectException(availabilityState)
            "EMAIL_ALREADY_VERIFIED" -> ServerErrorException(availabilityState)
            "USER_DELETED" -> UnauthorizedException(availabilityState)
            "USER_BLOCKED" -> NotFoundException(availabilityState)
            "EMAIL_RATE_LIMITED" -> {
                // The body's retry_after wins over the header. For example, details without it and
                // a header of " 30 " give 30, while a header in date form does not parse and gives
                // null.
                val retryAfterSeconds =
                    (errorDetails?.get("retry_after") as? JsonPrimitive)?.intOrNull
                        ?: retryAfterHeader?.trim()?.toIntOrNull()
                ErrorCodeException(availabilityState, retryAfterSeconds)
            }

            else -> ApiException(availabilityState)
        }
    }

    companion object {
        private const val TAG = "ErrorResponseInterceptor"
    }
}
