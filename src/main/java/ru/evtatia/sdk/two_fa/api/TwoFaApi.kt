package ru.evtatia.sdk.two_fa.api

import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.two_fa.domain.SessionType

/**
 * The two-factor side of the auth center, for one auth process: which channels it offers, start
 * a code session on one, check the code. A rejected code answers 400 with the rule it broke and
 * the attempts left; "try later" answers 429 or 5xx.
 */
interface TwoFaApi {
    @POST("two-fa/{processId}/auth-context")
    suspend fun getAuthContext(
        @Header("Authorization") token: String?,
        @Path("processId") processId: String,
    ): Response<AuthContextResponse>

    @POST("two-fa/{processId}/session")
    suspend fun startSession(
        @Header("Authorization") token: String?,
        @Path("processId") processId: String,
        @Body request: StartSessionRequest,
    ): Response<SessionResponse>

    @POST("two-fa/{processId}/check-code")
    suspend fun checkCode(
        @Header("Authorization") token: String?,
        @Path("processId") processId: String,
        @Body request: CheckCodeRequest,
    ): Response<CheckCodeResponse>
}

@Serializable
data class AuthContextResponse(val availableSessionOptions: List<SessionType>)

@Serializable
data class StartSessionRequest(val type: SessionType)

/**
 * A started session; [phone] is set for SMS and call sessions, [email] for e-mail ones. Times are
 * zone-less ISO local date-times.
 */
@Serializable
data class SessionResponse(
    val type: SessionType,
    val validUntil: String,
    val nextAvailableFrom: String,
    val codeLength: Int,
    val attemptsLeft: Int,
    val phone: String? = null,
    val email: String? = null,
)

@Serializable
data class CheckCodeRequest(val code: String)

@Serializable
data class CheckCodeResponse(val token: String)

/** The body of a 400 answer: the broken [rule] and, for a wrong code, the attempts left. */
@Serializable
data class RuleViolationResponse(val rule: String, val attemptsLeft: Int? = null)
