package ru.evtatia.sdk.auth.api.login

import java.io.IOException
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.location.LocationHeaderManager
import ru.evtatia.sdk.core_api.unwrap
import ru.fp.sdk.corext.ApiBridge
import ru.evtatia.sdk.auth.api.login.method.*

/**
 * The login side of the SDK's API client: [api] against the auth center of the host's Config,
 * the host's [token] for the Authorization header and the X-Geolocation header source. The step
 * wrappers (enterIdentifierCoroutine and the rest) read these three; the members here are what
 * the screens call, each answering a Result whose failure is a Failure (an I/O error is
 * NetworkConnectionFailure).
 */
class LoginApiClient(
    val api: LoginApi,
    private val token: String?,
    val xGeoHeader: LocationHeaderManager,
) {

    /** The auth center takes the host's token as a bearer token. */
    fun authToken(): String = "Bearer $token"

    /** The first commit's login step functions read the login's ApiBridge (kind 3: the token first, [api] second, [xGeoHeader] third). */
    private val bridge = ApiBridge(api, token, xGeoHeader, 3)

    suspend fun startLogin(request: LoginRequest): Result<LoginResponse> =
        call { api.login(authToken(), request).unwrap() }

    suspend fun enterLoginIdentifier(processId: String, request: LoginEnterIdentifierRequest): Result<LoginEnterIdentifierResponse> =
        call { enterIdentifierCoroutine(bridge, processId, request) }

    suspend fun enterLoginPassword(processId: String, request: LoginEnterPasswordRequest): Result<LoginEnterPasswordResponse> =
        call { enterPasswordCoroutine(bridge, processId, request) }

    suspend fun confirmLoginPhone(processId: String, request: LoginConfirmPhoneRequest): Result<LoginConfirmPhoneResponse> =
        call { confirmPhoneCoroutine(bridge, processId, request) }

    suspend fun confirmLoginEmail(processId: String, request: LoginConfirmEmailRequest): Result<LoginConfirmEmailResponse> =
        call { confirmEmailCoroutine(bridge, processId, request) }

    suspend fun chooseLoginAccount(processId: String, request: LoginChooseAccountRequest): Result<LoginChooseAccountResponse> =
        call { chooseAccountCoroutine(bridge, processId, request) }

    suspend fun enterOauthCode(processId: String, request: LoginEnterOauthCodeRequest): Result<LoginEnterOauthCodeResponse> =
        call { enterOauthCodeCoroutine(bridge, processId, request) }

    /** Case 0 of the shared wrapper: the last step, which hands out the access token. */
    suspend fun acquireAuthorization(processId: String): Result<LoginAcquireAuthorizationResponse> =
        call { loginAuthCoroutine(bridge, processId, 0).map { it as LoginAcquireAuthorizationResponse } }

    suspend fun resendPhoneCode(processId: String): Result<LoginConfirmPhoneResendResponse> =
        call { loginAuthCoroutine(bridge, processId, 2).map { it as LoginConfirmPhoneResendResponse } }

    suspend fun resendEmailCode(processId: String): Result<LoginConfirmEmailResendResponse> =
        call { loginAuthCoroutine(bridge, processId, 1).map { it as LoginConfirmEmailResendResponse } }

    private inline fun <T> call(block: () -> Result<T>): Result<T> =
        try {
            block()
        } catch (e: IOException) {
            Result.failure(NetworkConnectionFailure())
        }

    companion object {
        /** Bodies are read leniently: the auth center may add fields the SDK does not know. */
        val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

        /** Retrofit for the auth center at [Config.apiHost] (a base URL needs its trailing slash). */
        fun retrofit(config: Config): Retrofit =
            Retrofit.Builder()
                .baseUrl(config.apiHost.trimEnd('/') + "/")
                .client(OkHttpClient())
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build()

        fun create(config: Config, xGeoHeader: LocationHeaderManager): LoginApiClient =
            LoginApiClient(retrofit(config).create(LoginApi::class.java), config.accessToken, xGeoHeader)
    }
}
