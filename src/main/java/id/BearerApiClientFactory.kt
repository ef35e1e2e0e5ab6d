package id

import api.bearer.BearerApiClient
import kotlinx.serialization.json.Json
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import session4.SessionInvalidator

/**
 * Builds the backend client the way the app graph wires it (app/di ProviderFactory, binding 41):
 * the interceptors in the order given, the token authenticator for 401s, JSON through
 * kotlinx.serialization, the base URL from [BackendUrl].
 */
fun createBearerApiClient(
    builder: OkHttpClient.Builder,
    json: Json,
    interceptors: List<Interceptor>,
    authenticator: Authenticator?,
    baseUrl: String = BackendUrl.base,
): BearerApiClient {
    interceptors.forEach { builder.addInterceptor(it) }
    authenticator?.let { builder.authenticator(it) }
    val retrofit = Retrofit.Builder()
        .client(builder.build())
        .baseUrl(baseUrl)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
    return BearerApiClient(retrofit.create(ApiService::class.java))
}

/**
 * The backend client's interceptors in the app's order. OkHttp runs them in this order for
 * requests and in reverse for responses, so the error interceptor turns an error body into a typed
 * exception before the user-deleted interceptor sees it and ends the session.
 */
fun backendInterceptors(json: Json, sessionInvalidator: SessionInvalidator): List<Interceptor> =
    listOf(UserDeletedInterceptor(sessionInvalidator), LocaleHeaderInterceptor(), ErrorResponseInterceptor(json))
