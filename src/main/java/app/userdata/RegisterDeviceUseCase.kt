package app.userdata

import api.bearer.BearerApiClient
import app.config.ContextHolder
import app.version.AppVersionProvider
import billing.model.Device
import dto.request.BindDeviceRequest
import com.bumptech.glide.d_2
import app.coroutine3.UserDataAdapter

/**
 * Регистрация устройства пользователя
 *
 * @see RegisterDeviceUseCase.registerDevice
 *
 * @param repository Наш менеджер запросов (API).
 * @param userDataProvider Наш поставщик данных пользователя.
 * @param userDataMutator Наш мутатор данных пользователя.
 * @param appInfoProvider Cбор данных о версии приложения для отправки на сервер.
 * @param deviceInfoProvider Сбор информации об устройстве для отправки на сервер.
 */
class RegisterDeviceUseCase(
    internal val repository: BearerApiClient,
    internal val userDataProvider: UserDataAdapter,
    internal val userDataMutator: UserDataAdapter,
    internal val appInfoProvider: AppVersionProvider,
    internal val deviceInfoProvider: ContextHolder
) : suspend () -> Result<Device> {

    /**
     * A null id, deviceId or platform in the response makes checkNotNull throw
     * IllegalStateException out of this call. It does not come back as a failure result.
     */
    override suspend fun invoke(): Result<Device> = registerDevice()

    /**
     * Регистрирует текущее устройство на бэке
     * и сохраняет полученный id устройства в данных пользователя.
     */
    suspend fun registerDevice(): Result<Device> {

        //  Читаем данные пользователя.
        val userData = userDataProvider.readUserData()

        //  Извлекаем нашу "секретную палочку" (Access Token).
        val tokens = userData?.tokensData
        // An access token is required; without it no device info is collected and no request is
        // sent.
        val accessToken = tokens?.accessToken

        //  Если токена нет (или нет user-data) — возвращаем ошибку.
        //  Без токена доступ запрещен!
        if (userData == null || tokens == null || accessToken == null) {
            // Fails before any network call, so stored user data stays unchanged.
            return Result.failure(IllegalStateException("Access token is not available"))
        }//  Возвращаем чистую ошибку наверх.

        /**
         * Собираем инфо об устройстве, аппе,
         * для последующей регистрации текущего
         * девайса на бэке
         */
        val deviceInfo = deviceInfoProvider.context.getDeviceInfo()
        // The version name is sent as the app version of the device.
        val versionInfo = appInfoProvider.getVersionInfo()
        // After a successful response, user data is read again and only the device id is replaced,
        // using the server's id rather than the local device id. If the data was cleared
        // meanwhile, nothing is saved, but the device is still returned as a success.
        val request = BindDeviceRequest(
            model = deviceInfo.info,
            deviceId = deviceInfo.id,
            appVersion = versionInfo.versionName,
            platform = "android"
        )

        /**
         * Получаем устройство или ошибку
         */
        return repository
            .fetchAccount(requestToken = accessToken, request = request)
            .fold(
                onSuccess = { dto ->

                    //  Обязательные поля ответа.
                    val id = checkNotNull(dto.id) {
                        "Device id is required but was null"
                    }
                    val deviceId = checkNotNull(dto.deviceId) {
                        "Device deviceId is required but was null"
                    }
                    val platform = checkNotNull(dto.platform) {
                        "Device platform is required but was null"
                    }
                    val device = Device(
                        id,
                        deviceId,
                        platform,
                        dto.model,
                        dto.appVersion,
                        dto.nickname,
                        dto.isActive,
                        dto.isBlocked,
                        dto.settings?.let { d_2.toPlainMap(it) },
                        dto.lastSeenAt
                    )

                    //  Сохраняем полученный id устройства в userData.
                    val updatedUserData = userDataProvider
                        .readUserData()
                        ?.copy(deviceId = device.id)

                    updatedUserData?.let { userDataMutator.mutate(it) }

                    Result.success(device)
                },  //  Успешно — возвращаем данные об устройстве
                onFailure = { failure -> Result.failure(failure) },    //  Ошибка — наверх.
            )
    }
}
