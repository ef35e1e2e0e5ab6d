package ru.evtatia.sdk.two_fa.repository

import java.io.IOException
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.threeten.bp.LocalDateTime
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.api.CheckCodeRequest
import ru.evtatia.sdk.two_fa.api.RuleViolationResponse
import ru.evtatia.sdk.two_fa.api.StartSessionRequest
import ru.evtatia.sdk.two_fa.api.model.SessionSmsApi
import ru.evtatia.sdk.two_fa.api.TwoFaApi
import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.ProcessFailure
import ru.evtatia.sdk.two_fa.exception.RetryableException
import ru.evtatia.sdk.two_fa.exception.WrongCodeException
import ru.evtatia.sdk.two_fa.domain.SessionPhoneCall

/**
 * The session repository the two-factor steps share (entry point, SMS, e-mail, call): each
 * answer is a Result whose failure is a ProcessFailure the interactors tell apart: a wrong code
 * (WrongCodeException with the attempts left), a retryable one (429, 5xx, no network) or any
 * other. The host's token signs every call.
 */
class TwoFaSessionRepository(
    private val api: TwoFaApi,
    private val token: String?,
) {

    /** The channels the process offers (the entry step's auth context). */
    suspend fun sendAuthCode(processId: String): Result<AuthContext> =
        call { api.getAuthContext(auth(), processId) }.map { AuthContext(it.availableSessionOptions) }

    /** Starts a code session on [type]: a SessionSmsApi, SessionEmail or SessionPhoneCall by the channel. */
    suspend fun loadSession(processId: String, type: SessionType): Result<Any> =
        call { api.startSession(auth(), processId, StartSessionRequest(type)) }.map {
            val validUntil = LocalDateTime.parse(it.validUntil)
            val next = LocalDateTime.parse(it.nextAvailableFrom)
            when (type) {
                SessionType.EMAIL -> SessionEmail(it.email.orEmpty(), it.codeLength, it.attemptsLeft, validUntil, next)
                SessionType.PHONE_CALL -> SessionPhoneCall(it.phone.orEmpty(), it.codeLength, it.attemptsLeft, validUntil, next)
                else -> SessionSmsApi(it.type, validUntil, next, it.phone.orEmpty(), it.codeLength, it.attemptsLeft)
            }
        }

    /** The token the last right code answered: what the host activity hands back once a step confirms. */
    var authToken: String? = null
        private set

    /** Checks [code]; a right one answers the token that proves the second factor. */
    suspend fun loadAuthToken(processId: String, code: String): Result<String> =
        call { api.checkCode(auth(), processId, CheckCodeRequest(code)) }.map { it.token }.onSuccess { authToken = it }

    private fun auth() = token?.let { "Bearer $it" }

    private inline fun <T> call(request: () -> Response<T>): Result<T> {
        val response = try {
            request()
        } catch (e: IOException) {
            return Result.failure(RetryableException(e.message, e))
        }
        val body = response.body()
        if (response.isSuccessful && body != null) return Result.success(body)
        val failure = when (response.code()) {
            400 -> {
                val violation = runCatching {
                    json.decodeFromString(RuleViolationResponse.serializer(), response.errorBody()?.string().orEmpty())
                }.getOrNull()
                if (violation?.rule == WRONG_CODE) WrongCodeException(violation.attemptsLeft ?: 0, violation.rule)
                else ProcessFailure(violation?.rule)
            }
            429, in 500..599 -> RetryableException("HTTP ${response.code()}")
            else -> ProcessFailure("HTTP ${response.code()}")
        }
        return Result.failure(failure)
    }

    companion object {
        const val WRONG_CODE = "WRONG_CODE"

        private val json = Json { ignoreUnknownKeys = true }

        fun create(config: Config): TwoFaSessionRepository {
            val retrofit = Retrofit.Builder()
                .baseUrl(config.apiHost.trimEnd('/') + "/")
                .client(OkHttpClient())
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build()
            return TwoFaSessionRepository(retrofit.create(TwoFaApi::class.java), config.token)
        }
    }
}
