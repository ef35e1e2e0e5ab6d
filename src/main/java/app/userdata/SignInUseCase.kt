/*
 * Registers an account by building a DeviceRequest from device info and the app version name. It
 * wraps that request in a RegisterRequest with the caller's email, password, display name and
 * current language code. It sends this through updateAccount and maps a successful response to
 * AuthResult, while failures pass through unchanged.
 */
package app.userdata

import api.bearer.BearerApiClient
import app.config.ContextHolder
import id.LocaleUtils
import app.version.AppVersionProvider
import billing.model.AuthResult
import billing.model.RegisterParams
import dto.request.RegisterRequest
import dto.request.DeviceRequest
import id.BackendUrl

class SignInUseCase(
    private val repository: BearerApiClient,
    private val deviceInfoProvider: ContextHolder,
    private val appInfoProvider: AppVersionProvider,
    private val hostConfigProvider: dagger.Lazy<BackendUrl>,
) : suspend (RegisterParams) -> Result<AuthResult> {
    override suspend operator fun invoke(request: RegisterParams): Result<AuthResult> =
        run {
            val deviceData = deviceInfoProvider.context.getDeviceInfo()
            // Obtains the host configuration; its value is not used here
            hostConfigProvider.get()
            val versionInfo = appInfoProvider.getVersionInfo()
            // deviceData.info is sent as the model, and only versionName is taken from the version
            // info.
            val deviceRequest = DeviceRequest(
                deviceId = deviceData.id,
                model = deviceData.info,
                appVersion = versionInfo.versionName
            )
            // appKey is the same fixed value on every call; a failed Result skips toAuthResult.
            repository.updateAccount(
                RegisterRequest(
                    appKey = "vaglauncher",
                    email = request.email,
                    password = request.password,
                    displayName = request.displayName,
                    locale = LocaleUtils.getLanguageCode(),
                    device = deviceRequest
                )
            ).map { it.toAuthResult() }
        }
}
