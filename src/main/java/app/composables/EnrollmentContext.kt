package app.composables

import java.io.IOException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetEmailRequest
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetEmailResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordRequest
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordResponse
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.core_api.unwrap

/**
 * The enrollment's calls to the auth center (an existing account joining the host's product), as
 * the new-password step's interactor (CreatePasswordInteractor) makes them: the answer as the
 * server gave it, for the interactor to map and to retry on ErrorProcessingRequest; a failure
 * only when no answer came.
 */
class EnrollmentContext(private val api: Api, private val token: String?) {

    interface Api {
        @POST("enrollment/{processId}/set-password")
        suspend fun setPassword(
            @Header("Authorization") token: String,
            @Path("processId") processId: String,
            @Body request: EnrollmentSetPasswordRequest,
        ): Response<EnrollmentSetPasswordResponse>

        @POST("enrollment/{processId}/set-email")
        suspend fun setEmail(
            @Header("Authorization") token: String,
            @Path("processId") processId: String,
            @Body request: EnrollmentSetEmailRequest,
        ): Response<EnrollmentSetEmailResponse>
    }

    suspend fun setPassword(processId: String, request: EnrollmentSetPasswordRequest): Result<EnrollmentSetPasswordResponse> =
        try {
            api.setPassword("Bearer $token", processId, request).unwrap()
        } catch (e: IOException) {
            Result.failure(NetworkConnectionFailure())
        }

    /** The e-mail step's enrollment call (EmailEnterProcessor.setEmail), answered like setPassword. */
    suspend fun setEmail(processId: String, request: EnrollmentSetEmailRequest): Result<EnrollmentSetEmailResponse> =
        try {
            api.setEmail("Bearer $token", processId, request).unwrap()
        } catch (e: IOException) {
            Result.failure(NetworkConnectionFailure())
        }

    companion object {
        fun create(retrofit: Retrofit, token: String?) = EnrollmentContext(retrofit.create(Api::class.java), token)
    }
}
