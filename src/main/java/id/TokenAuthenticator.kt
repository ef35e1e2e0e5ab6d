/*
 * Refreshes expired access tokens when OkHttp gets a 401 response. The synchronous authenticate
 * entry point first skips exempt paths and responses already retried once. It then blocks on the
 * suspend overload with the same response. refreshToken reads the stored user data and reuses a
 * token that has already changed. Otherwise it posts the refresh token, stores the returned tokens
 * and rebuilds the request. Server rejection ends the session, while network or parsing failures
 * leave it active.
 */
package id

import auth.TokensData
import app.coroutine3.UserDataAdapter
import dto.request.RefreshTokenRequest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import app.network.WrappedIoException
import profile.dto.response.RefreshTokensResponse
import ru.cyleno.vaglauncher.core.logger.Logger
import session4.InvalidationReason
import session4.SessionInvalidator
import okhttp3.Authenticator
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route

/**
 * Авторизатор для автоматического обновления токенов при получении 401 ответа.
 */
class TokenAuthenticator(
    private val userDataProvider: UserDataAdapter,
    private val userDataSaver: UserDataAdapter,
    private val jsonConverter: Json,
    okHttpBuilder: OkHttpClient.Builder,
    private val sessionManager: SessionInvalidator,
) : Authenticator {

    /**
     * OkHttpClient для запросов обновления токенов.
     */
    private val httpClient: OkHttpClient by lazy {
        // This is a separate client with no authenticator of its own, so a 401 from the refresh
        // endpoint never re-enters this class. With redirects disabled, a 3xx reply is not a 2xx
        // and is treated as a server rejection.
        OkHttpClient.Builder()
            .followRedirects(false)
            .followSslRedirects(false)
            .build()
    }

    /** Пути, которые не требуют проверки токена. */
    private val unverifiedPaths: Set<String> by lazy {
        // Entries are matched as substrings of the encoded path, not whole segments, so
        // "/v1/accounts/list" also counts as exempt because it contains "account".
        setOf(
            "delete/scheduled",
            "account",
            "auth",
        )
    }

    /**
     * There is one Mutex per authenticator instance. Internal visibility lets code in the same
     * module lock it around refreshToken so concurrent 401s do not each call the refresh endpoint.
     */
    internal val refreshMutex: Mutex = Mutex()

    /**
     * Асинхронно обновляет токен авторизации с использованием корутин.
     *
     * @param response Ответ с 401 кодом, требующий обновления токена
     * @return Новый запрос с обновленным токеном, или null если обновление невозможно
     */
    internal suspend fun refreshToken(response: Response): Request? {
        // Получаем текущие данные пользователя
        val currentUserData =
            userDataProvider.readUserData() ?: run {
                // Returning null tells OkHttp to hand the original 401 back to the caller.
                Logger.w(TAG, "No user data available, cannot refresh token")
                return null
            }

        val currentTokensData = currentUserData.tokensData
        val currentAccessToken = currentTokensData.accessToken

        // Проверяем, не обновился ли токен уже в другом потоке
        val authorizationHeader = response.request.header(name = "Authorization")
        // If the failed request carried a different token than the one now stored, the stored
        // token was replaced after the request was sent. It is retried with the stored token
        // without a network call. With no Authorization header at all, the code falls through to a
        // real refresh.
        if (authorizationHeader != null && !authorizationHeader.contains(other = currentAccessToken, ignoreCase = false)) {
            Logger.d(TAG, "Token was already refreshed by another thread, retrying with current token")
            return response.request.newBuilder()
                .header(name = "Authorization", value = "Bearer $currentAccessToken")
                .build()
        }

        // Формируем запрос на обновление токена
        val refreshTokenRequest = RefreshTokenRequest(refreshToken = currentTokensData.refreshToken)
        // The stored refresh token is sent as a JSON body, even if the stored access token is
        // still the one that was rejected.
        val refreshTokenRequestJson =
            jsonConverter.encodeToString(
                serializer = RefreshTokenRequest.serializer(),
                value = refreshTokenRequest,
            )

        val requestBody = refreshTokenRequestJson.toRequestBody(contentType = JSON_MEDIA_TYPE)
        val refreshRequest =
            Request.Builder()
                .url(url = BackendUrl.refresh)
                .post(body = requestBody)
                .build()

        // Выполняем запрос на обновление токена синхронно
        val result =
            try {
                // This is a blocking call inside a suspend function; it occupies the thread held
                // by runBlocking. string() reads the whole body so it can be decoded or logged.
                val refreshResponse = httpClient.newCall(request = refreshRequest).execute()
                val responseBody = refreshResponse.body?.string()
                // Only 2xx codes count as success. Any other code, such as 400, 403 or 503,
                // becomes ServerError and leads to logout below.
                if (refreshResponse.isSuccessful) {
                    if (responseBody != null) {
                        // A decoding exception thrown here is caught below and becomes
                        // NetworkError, so a malformed reply does not end the session.
                        val tokensResponse =
                            jsonConverter.decodeFromString(
                                RefreshTokensResponse.serializer(),
                                responseBody,
                            )
                        RefreshResult.Success(tokens = tokensResponse)
                    } else {
                        RefreshResult.NetworkError(
                            IllegalStateException("Empty response body"),
                        )
                    }
                } else {
                    RefreshResult.ServerError(
                        code = refreshResponse.code,
                        body = responseBody,
                    )
                }
            } catch (e: Exception) {
                Logger.e(TAG, "Exception during token refresh", e)
                RefreshResult.NetworkError(e)
            }

        // Обрабатываем результат
        when (result) {
            is RefreshResult.Success -> {
                val tokensResponse = result.tokens
                // A reply without an access token returns null and stores nothing. The other
                // fields fall back to the current values when absent.
                val newAccessToken = tokensResponse.accessToken ?: return null
                val newRefreshToken = tokensResponse.refreshToken ?: currentTokensData.refreshToken
                val newExpiresIn = tokensResponse.expiresIn ?: currentTokensData.expiresIn
                val newTokenType = tokensResponse.tokenType ?: currentTokensData.tokenType

                // Обновляем данные пользователя
                val updatedUserData =
                    currentUserData.copy(
                        tokensData =
                            TokensData(
                                accessToken = newAccessToken,
                                refreshToken = newRefreshToken,
                                expiresIn = newExpiresIn,
                                tokenType = newTokenType,
                            ),
                    )

                // The new tokens are saved before the retry is built, so later requests and the
                // already-refreshed check above see them.
                userDataSaver.mutate(updatedUserData)
                Logger.d(TAG, "Token refreshed successfully")

                return response.request.newBuilder()
                    .header(name = "Authorization", value = "Bearer ${tokensResponse.accessToken}")
                    .build()
            }
            is RefreshResult.ServerError -> {
                // Сервер отклонил refresh-токен - завершаем сессию пользователя
                Logger.w(
                    TAG,
                    "${TAG}: Refresh token rejected by server (code=${result.code}, body=${result.body}) - logging out user",
                )
                sessionManager.invalidate(reason = InvalidationReason.REFRESH_TOKEN_REJECTED)
                // The exception escapes authenticate, so the original call fails with it instead
                // of receiving the 401.
                throw WrappedIoException("Failed to refresh authentication token: server responded ${result.code}", null)
            }
            is RefreshResult.NetworkError -> {
                // Временные проблемы (сеть, таймаут) - НЕ разлогиниваем
                Logger.w(
                    TAG,
                    "${TAG}: Network/other error during refresh - NOT logging out. Error: ${result.throwable.message}",
                    result.throwable,
                )
                // Null passes the 401 back to the caller, and the stored tokens stay unchanged.
                return null // Сессия остаётся активной
            }
        }
    }

    override fun authenticate(
        route: Route?,
        response: Response,
    ): Request? {
        // Проверяем, не является ли запрос непроверяемым
        val requestUrl = response.request.url
        val isUnverifiedPath =
            unverifiedPaths.any { path ->
                requestUrl.encodedPath.contains(other = path)
            }

        if (isUnverifiedPath) {
            Logger.d(TAG, "Request ${requestUrl.encodedPath} does not require token verification")
            return null
        }

        // Проверяем количество повторных попыток
        val responseCount = generateSequence(response) { it.priorResponse }.count()
        if (responseCount >= 2) {
            Logger.w(TAG, "Max retry count reached, giving up authentication")
            return null
        }

        // Используем runBlocking для вызова suspend-функции
        // Authenticator вызывается в фоновом потоке OkHttp
        // authenticate(response) (AuthenticateCoroutine.kt) refreshes under the mutex, one at a
        // time; a waiting caller then finds the stored token already replaced and retries with it.
        return runBlocking {
            // The named argument selects the suspend overload that takes only the response.
            // runBlocking holds the OkHttp worker thread until it returns.
            authenticate(response = response)
        }
    }

    /** Sealed класс для результатов обновления токена. */
    private sealed class RefreshResult {
        /**
         * Carries the decoded reply, whose optional fields are merged with the current tokens.
         */
        data class Success(val tokens: RefreshTokensResponse) : RefreshResult()
        /**
         * Any non-2xx reply; the body is kept only for the log message.
         */
        data class ServerError(val code: Int, val body: String?) : RefreshResult()
        /**
         * Covers I/O failures, decoding errors and an empty success body; none of these invalidate
         * the session.
         */
        data class NetworkError(val throwable: Throwable) : RefreshResult()
    }

    companion object {
        private const val TAG = "TokenAuthenticator"
        /**
         * This is the content type of the refresh request body built in refreshToken.
         */
        private val JSON_MEDIA_TYPE: MediaType = "application/json".toMediaType()
    }
}
