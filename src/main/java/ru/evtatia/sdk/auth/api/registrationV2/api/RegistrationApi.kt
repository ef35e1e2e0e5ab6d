package ru.evtatia.sdk.auth.api.registrationV2.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessApi

/**
 * The registration steps of the auth center, in the argument order the step wrappers
 * (SetEmailCoroutine and the rest) call them: the process first, then the host's token. Every
 * step answers the next registration step.
 */
interface RegistrationApi {
    @POST("registration")
    suspend fun startRegistration(
        @Header("X-Request-Id") requestId: String,
        @Header("Authorization") token: String,
        @Header("X-Geolocation") geolocationHeader: String?,
    ): Response<RegistrationProcessApi>

    @POST("registration/{processId}/set-email")
    suspend fun setEmail(
        @Path("processId") processId: String,
        @Header("Authorization") token: String,
        @Body request: RegistrationEmailSetRequest,
    ): Response<RegistrationProcessApi>

    @POST("registration/{processId}/set-phone")
    suspend fun setPhone(
        @Path("processId") processId: String,
        @Header("Authorization") token: String,
        @Body request: RegistrationPhoneSetRequest,
    ): Response<RegistrationProcessApi>

    /** Asked once the two-factor step of the process has confirmed the e-mail or phone. */
    @POST("registration/{processId}/check")
    suspend fun checkRegistration(
        @Path("processId") processId: String,
        @Header("Authorization") token: String,
    ): Response<RegistrationProcessApi>

    @POST("registration/{processId}/set-password")
    suspend fun setPassword(
        @Path("processId") processId: String,
        @Header("Authorization") token: String,
        @Body request: RegistrationPasswordSetRequest,
    ): Response<RegistrationProcessApi>

    /** The last step: hands out the new account's access token (Success). */
    @POST("registration/{processId}/finish")
    suspend fun finishRegistration(
        @Path("processId") processId: String,
        @Header("Authorization") token: String,
    ): Response<RegistrationProcessApi>
}
