/*
 * Logs a user in with email and password. It builds a LoginRequest with the device's id, model and
 * current app version, sends it through the API client's uploadRecord, and converts the response
 * to an AuthResult. Only on success does it store the tokens and user fields through the user data
 * adapter. A failed request leaves stored data untouched and comes back as the failed Result.
 */
package app.userdata

import api.bearer.BearerApiClient
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.version.AppVersionProvider
import auth.TokensData
import auth.UserData
import billing.model.AuthResult
import billing.model.LoginParams
import dto.request.DeviceRequest
import dto.request.LoginRequest
import javax.inject.Provider
import id.BackendUrl

/**
 * Use case, выполняющий авторизацию пользователя по e-mail и паролю.
 *
 * Отвечает за сбор данных об устройстве, вызов репозитория и сохранение полученных токенов/пользователя.
 */
class LoginUseCase(
    private val repository: BearerApiClient,
    private val deviceInfoProvider: ContextHolder,
    private val appInfoProvider: AppVersionProvider,
    private val userDataMutator: UserDataAdapter,
    private val hostConfigProvider: Provider<BackendUrl>
) : suspend (LoginParams) -> Result<AuthResult> {

    override suspend fun invoke(params: LoginParams): Result<AuthResult> {
        val deviceInfo = deviceInfoProvider.context.getDeviceInfo()

        val currentConfig = hostConfigProvider.get()

        // The device goes out by its hashed id with its maker and model. The app version is read
        // fresh on each login.
        val request = LoginRequest(
            email = params.email,
            password = params.password,
            device = DeviceRequest(
                deviceId = deviceInfo.id,
                model = deviceInfo.info,
                appVersion = appInfoProvider.getVersionInfo().versionName
            )
        )

        // onSuccess runs after map, so storage happens only when the conversion succeeded. An
        // exception from toAuthResult or mutate propagates out of invoke instead of becoming a
        // failure.
        return repository.uploadRecord(request)
            .map { response -> response.toAuthResult() }
            .onSuccess { authResult ->
                val tokensData = TokensData(
                    accessToken = authResult.tokens.accessToken,
                    expiresIn = authResult.tokens.expiresIn,
                    refreshToken = authResult.tokens.refreshToken,
                    tokenType = authResult.tokens.tokenType
                )
                // The stored record keeps deviceId null; the device id goes only into the request.
                val userData = UserData(
                    id = authResult.user.id,
                    tokensData = tokensData,
                    displayName = authResult.user.displayName,
                    email = authResult.user.email,
                    deviceId = null,
                )
                userDataMutator.mutate(userData)
            }
    }
}
