/*
 * Declares the login HTTP endpoints as a Retrofit interface, and the coroutine wrappers reach
 * these methods through the bridge's api with the bridge's token. Every endpoint is a POST, and
 * all of them except login address an existing process by placing loginProcessId into the URL
 * path. Each method is suspend and returns a Retrofit Response. HTTP error statuses therefore come
 * back as values rather than exceptions, while transport failures still throw.
 */
package ru.evtatia.sdk.auth.api.login

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.api.login.method.LoginAcquireAuthorizationResponse
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountRequest
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmEmailRequest
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmEmailResendResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmEmailResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterOauthCodeRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterOauthCodeResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordResponse
import ru.evtatia.sdk.auth.api.login.method.LoginRequest
import ru.evtatia.sdk.auth.api.login.method.LoginResponse

/**
 * Retrofit builds the implementation at runtime. The paths are relative, so they resolve against
 * the base URL the Retrofit instance was built with.
 */
interface LoginApi {
    
    /**
     * This is the only call without a loginProcessId. The token goes verbatim into the
     * Authorization header, so any scheme prefix must already be part of the string passed in.
     */
    @POST("login")
    suspend fun login(
        @Header("Authorization") token: String,
        @Body request: LoginRequest,
    ): Response<LoginResponse>

    @POST("login/{loginProcessId}/enter-password")
    suspend fun enterPassword(
        @Header("Authorization") token: String,
        @Path("loginProcessId") loginProcessId: String,
        @Body request: LoginEnterPasswordRequest,
    ): Response<LoginEnterPasswordResponse>

    @POST("login/{loginProcessId}/enter-identifier")
    suspend fun enterIdentifier(
        @Header("Authorization") token: String,
        @Path("loginProcessId") loginProcessId: String,
        @Body request: LoginEnterIdentifierRequest
    ): Response<LoginEnterIdentifierResponse>

    /**
     * The confirm steps share their path stem with the /resend endpoints declared below, and
     * changing one path string does not change the other.
     */
    @POST("login/{loginProcessId}/confirm-email")
    suspend fun confirmEmail(
        @Header("Authorization") token: String,
        @Path("loginProcessId") loginProcessId: String,
        @Body request: LoginConfirmEmailRequest,
    ): Response<LoginConfirmEmailResponse>

    @POST("login/{loginProcessId}/confirm-phone")
    suspend fun confirmPhone(
        @Header("Authorization") token: String,
        @Path("loginProcessId") loginProcessId: String,
        @Body request: LoginConfirmPhoneRequest,
    ): Response<LoginConfirmPhoneResponse>

    @POST("login/{loginProcessId}/choose-account")
    suspend fun chooseAccount(
        @Header("Authorization") token: String,
        @Path("loginProcessId") loginProcessId: String,
        @Body request: LoginChooseAccountRequest,
    ): Response<LoginChooseAccountResponse>

    @POST("login/{loginProcessId}/enter-oauth-code")
    suspend fun enterOauthCode(
        @Header("Authorization") token: String,
        @Path("loginProcessId") loginProcessId: String,
        @Body request: LoginEnterOauthCodeRequest,
    ): Response<LoginEnterOauthCodeResponse>

    /**
     * The resend endpoints declare no body, so Retrofit sends a POST with an empty body carrying
     * only the token header and the process id in the path.
     */
    @POST("login/{loginProcessId}/confirm-phone/resend")
    suspend fun confirmPhoneResend(
        @Header("Authorization") token: String,
        @Path("loginProcessId") loginProcessId: String,
    ): Response<LoginConfirmPhoneResendResponse>

    @POST("login/{loginProcessId}/confirm-email/resend")
    suspend fun confirmEmailResend(
        @Header("Authorization") token: String,
        @Path("loginProcessId") loginProcessId: String,
    ): Response<LoginConfirmEmailResendResponse>

    /**
     * This endpoint carries a second header, X-Geolocation, whose value the caller supplies.
     * Parameter order does not matter to Retrofit, because each parameter binds by its annotation.
     */
    @POST("login/{loginProcessId}/acquire-authorization")
    suspend fun acquireAuthorization(
        @Header("Authorization") token: String,
        @Header("X-Geolocation") geolocationHeader: String,
        @Path("loginProcessId") loginProcessId: String,
    ): Response<LoginAcquireAuthorizationResponse>
}
