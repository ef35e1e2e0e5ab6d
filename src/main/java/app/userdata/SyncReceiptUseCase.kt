package app.userdata

import api.bearer.BearerApiClient
import app.config.ContextHolder
import app.version.AppVersionProvider
import auth.TokensData
import auth.UserData
import billing.model.AuthResult
import billing.model.RestoreAccountParams
import dto.request.DeviceRequest
import dto.request.RestoreAccountRequest
import id.BackendUrl
import javax.inject.Provider
import app.coroutine3.UserDataAdapter

/**
 * @param repository Implementation of repository gotten from network
 * @param deviceInfoProvider Provider that collect info about current Device
 * @param appInfoProvider Provider that collect info about current App
 * @param userDataMutator Implementation of mutator for userData
 * @property hostConfigProvider Provider of the host configuration
 */
class SyncReceiptUseCase(
    internal val repository: Provider<BearerApiClient>,             //  Наш клиент для API.
    internal val deviceInfoProvider: Provider<ContextHolder>,     //  Вытаскиваем данные об устройстве.
    internal val appInfoProvider: Provider<AppVersionProvider>,     //  Вытаскиваем версию самого приложения (напр. "1.0.5").
    internal val userDataMutator: Provider<UserDataAdapter>,          //  Наш мутатор.
    internal val hostConfigProvider: Provider<BackendUrl>,
) : suspend (RestoreAccountParams) -> Result<AuthResult> {

    override suspend fun invoke(params: RestoreAccountParams): Result<AuthResult> = syncReceipt(params)

    /**
     * Builds a restore-account request from the credentials plus device and app info and sends it.
     * On failure it returns early and stored user data is left as it was.
     */
    internal suspend fun syncReceipt(params: RestoreAccountParams): Result<AuthResult> {
        /**
         * Собираем инфо об устройстве
         */
        val deviceInfo = deviceInfoProvider.get().context.getDeviceInfo()

        /**
         * Собираем инфо об аппе
         */
        val versionInfo = appInfoProvider.get().getVersionInfo()

        //  Конфигурация хоста запрашивается перед сборкой запроса.
        hostConfigProvider.get()

        // Arguments are positional: email, password, then device info, device id and app version
        // name.
        val request = RestoreAccountRequest(
            params.email,
            params.password,
            DeviceRequest(
                deviceId = deviceInfo.id,
                model = deviceInfo.info,
                appVersion = versionInfo.versionName
            )
        )

        /**
         * Отправляем запрос на сервер
         * для регистрации устройства
         */
        val response = repository
            .get()
            .registerDevice(
                body = request
            )
            .fold(
                onSuccess = { authResponse ->                           //  Успех — переводим в доменную модель.
                    authResponse.toAuthResult()
                },
                onFailure = { failure -> return Result.failure(failure) },  //  Ошибка — наверх.
            )

        // The UserData built below always has deviceId set to null. RegisterDeviceUseCase fills it
        // in after its own request succeeds.
        val tokens = response.tokens

        /**
         * Заполняем объект UserData-ой
         * для сохранения и переиспользования
         * во всем приложении
         */
        val userData = UserData(
            id = response.user.id,
            deviceId = null,
            tokensData = TokensData(
                accessToken = tokens.accessToken,
                refreshToken = tokens.refreshToken,
                expiresIn = tokens.expiresIn,
                tokenType = tokens.tokenType
            ),
            displayName = response.user.displayName,
            email = response.user.email,
        )

        // This write happens only after a successful response has been mapped, so stored data
        // never holds a half-built session.
        userDataMutator.get().mutate(userData)

        // The caller gets the mapped domain response, not the UserData that was stored.
        return Result.success(response)
    }
}
