package app.userdata

import dagger.Lazy as a_2
import api.bearer.BearerApiClient
import app.config.ContextHolder
import id.LocaleUtils
import app.mapping.Badge
import app.version.AppVersionProvider
import billing.model.AuthData
import billing.model.RegisterParams
import dto.request.AccountUpdate
import dto.request.DeviceRequest2
import session.HostConfig

class SignInUseCase(
    private val repository: BearerApiClient,
    private val deviceInfoProvider: ContextHolder,
    private val appInfoProvider: AppVersionProvider,
    private val hostConfigProvider: a_2<HostConfig>,
) : suspend (RegisterParams) -> Result<AuthData> {
    override suspend operator fun invoke(request: RegisterParams): Result<AuthData> =
        run {
            // The device is identified to the server by its traceSha256 value, not by a raw
            // hardware id.
            val deviceData = Badge.readDeviceInfo(deviceInfoProvider.context)
            // Obtains the host configuration; its value is not used here
            hostConfigProvider.get()
            val versionInfo = appInfoProvider.getVersionInfo()
            val deviceRequest = DeviceRequest2(
                description = deviceData.description,
                id = deviceData.traceSha256,
                appVersion = versionInfo.version
            )
            // The language code is read from LocaleUtils on each call, so it follows the current
            // locale at sign-in.
            repository.updateAccount(
                AccountUpdate(
                    email = request.email,
                    password = request.password,
                    name = request.displayName,
                    language = LocaleUtils.getLanguageCode(),
                    deviceInfo = deviceRequest
                )
            ).map { Badge.toAuthData(it) }
        }
}
