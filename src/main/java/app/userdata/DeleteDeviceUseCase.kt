/*
 * Deletes the current device on the backend: reads the stored access token and device id, fails
 * without a network call if either is missing, and otherwise returns the Result of deleteItem.
 */
package app.userdata

import api.bearer.BearerApiClient
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter

class DeleteDeviceUseCase(
    private val repository: BearerApiClient,
    private val userDataProvider: UserDataAdapter,
    deviceInfoProvider: ContextHolder
) : suspend () -> Result<Unit> {

    override suspend operator fun invoke(): Result<Unit> = run {
        val accessToken = userDataProvider.readUserData()?.tokensData?.accessToken
        // return inside the inline run block exits invoke itself, so the device id lookup and the
        // request are skipped.
        if (accessToken == null) {
            return Result.failure(IllegalStateException("Access token is not available"))
        }

        val deviceId = userDataProvider.readUserData()?.deviceId
        if (deviceId == null) {
            return Result.failure(IllegalStateException("Device Id is not available"))
        }

        repository.deleteItem(accessToken = accessToken, deviceId = deviceId)
    }
}
