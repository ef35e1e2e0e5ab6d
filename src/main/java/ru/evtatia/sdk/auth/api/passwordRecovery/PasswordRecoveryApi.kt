package ru.evtatia.sdk.auth.api.passwordRecovery

import java.io.IOException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryEnterPhoneRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryIdentifierRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoverySetPasswordRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryStepResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcessFailure
import ru.evtatia.sdk.core_api.unwrap

/** The password recovery steps of the auth center. */
interface PasswordRecoveryApi {
    @POST("password-recovery")
    suspend fun start(@Header("Authorization") token: String, @Body request: PasswordRecoveryIdentifierRequest): Response<PasswordRecoveryStepResponse>

    @POST("password-recovery/{processId}/confirm-email")
    suspend fun confirmEmail(
        @Header("Authorization") token: String,
        @Path("processId") processId: String,
        @Body request: PasswordRecoveryConfirmEmailRequest,
    ): Response<PasswordRecoveryStepResponse>

    @POST("password-recovery/{processId}/confirm-phone")
    suspend fun confirmPhone(
        @Header("Authorization") token: String,
        @Path("processId") processId: String,
        @Body request: PasswordRecoveryConfirmPhoneRequest,
    ): Response<PasswordRecoveryStepResponse>

    @POST("password-recovery/{processId}/resend")
    suspend fun resend(@Header("Authorization") token: String, @Path("processId") processId: String): Response<PasswordRecoveryStepResponse>

    @POST("password-recovery/{processId}/enter-phone")
    suspend fun enterPhone(
        @Header("Authorization") token: String,
        @Path("processId") processId: String,
        @Body request: PasswordRecoveryEnterPhoneRequest,
    ): Response<PasswordRecoveryStepResponse>

    @POST("password-recovery/{processId}/set-password")
    suspend fun setPassword(
        @Header("Authorization") token: String,
        @Path("processId") processId: String,
        @Body request: PasswordRecoverySetPasswordRequest,
    ): Response<PasswordRecoveryStepResponse>
}

/**
 * The recovery calls as the screens use them: each answers the next step, or a Failure (a
 * business error, a RecoveryFailure step or a network error).
 */
class PasswordRecoveryClient(private val api: PasswordRecoveryApi, private val token: String?) {

    suspend fun start(loginProcessId: String) = step { api.start(auth(), PasswordRecoveryIdentifierRequest(loginProcessId)) }

    suspend fun confirmEmail(processId: String, code: String) =
        step { api.confirmEmail(auth(), processId, PasswordRecoveryConfirmEmailRequest(code)) }

    suspend fun confirmPhone(processId: String, code: String) =
        step { api.confirmPhone(auth(), processId, PasswordRecoveryConfirmPhoneRequest(code)) }

    suspend fun resend(processId: String) = step { api.resend(auth(), processId) }

    /*
     * The step calls as PasswordRecoveryFlow makes them (the first commit's names): the answer as
     * the server gave it, the step or its error, for the flow to map and to retry on
     * ErrorProcessingRequest; a failure only when no answer came.
     */
    suspend fun passwordRecoveryConfirmEmail(processId: String, request: PasswordRecoveryConfirmEmailRequest) =
        answer { api.confirmEmail(auth(), processId, request) }

    suspend fun passwordRecoveryConfirmPhone(processId: String, request: PasswordRecoveryConfirmPhoneRequest) =
        answer { api.confirmPhone(auth(), processId, request) }

    suspend fun passwordRecoveryEnterPhone(processId: String, request: PasswordRecoveryEnterPhoneRequest) =
        answer { api.enterPhone(auth(), processId, request) }

    suspend fun passwordRecoverySetPassword(processId: String, request: PasswordRecoverySetPasswordRequest) =
        answer { api.setPassword(auth(), processId, request) }

    suspend fun passwordRecoveryConfirmEmailResend(processId: String) = answer { api.resend(auth(), processId) }

    suspend fun passwordRecoveryConfirmPhoneResend(processId: String) = answer { api.resend(auth(), processId) }

    private inline fun answer(call: () -> Response<PasswordRecoveryStepResponse>): Result<PasswordRecoveryStepResponse> =
        try {
            call().unwrap()
        } catch (e: IOException) {
            Result.failure(NetworkConnectionFailure())
        }

    private fun auth() = "Bearer $token"

    private inline fun step(call: () -> Response<PasswordRecoveryStepResponse>): Result<PasswordRecoveryProcess> =
        try {
            call().unwrap().mapCatching { response ->
                when (response) {
                    is PasswordRecoveryStepResponse.Error -> throw response.error.toFailure()
                    is PasswordRecoveryStepResponse.Success -> (response.process as? PasswordRecoveryProcessFailure)
                        ?.let { throw it.error.toFailure() } ?: response.process
                }
            }
        } catch (e: IOException) {
            Result.failure(NetworkConnectionFailure())
        }

    companion object {
        fun create(retrofit: Retrofit, token: String?) = PasswordRecoveryClient(retrofit.create(PasswordRecoveryApi::class.java), token)
    }
}
