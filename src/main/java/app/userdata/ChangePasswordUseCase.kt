/*
 * Changes the user's password through the bearer API and resets the local session only if the
 * server call succeeds. changePassword reads the stored user data for an access token. It sends a
 * ChangePasswordRequest built from the params. On success it clears that user's cached purchases
 * and then calls mutate(null) on the user-data adapter. invoke only delegates, so the class can be
 * called as a suspend function.
 */
package app.userdata

import api.bearer.BearerApiClient
import billing.model.ChangePasswordParams
import dto.request.ChangePasswordRequest
import javax.inject.Provider
import app.purchases.PurchaseStorage
import ru.cyleno.vaglauncher.core.logger.Logger
import app.coroutine3.UserDataAdapter

class ChangePasswordUseCase(
    internal val repository: Provider<BearerApiClient>,
    internal val userDataProvider: Provider<UserDataAdapter>,
    internal val userDataMutator: Provider<UserDataAdapter>,
    internal val purchasesCache: Provider<PurchaseStorage>,
) : suspend (ChangePasswordParams) -> Result<Unit> {

    override suspend fun invoke(params: ChangePasswordParams): Result<Unit> = changePassword(params)

    suspend fun changePassword(params: ChangePasswordParams): Result<Unit> {
        val userData = userDataProvider.get().readUserData()
        val tokens = userData?.tokensData
        val accessToken = tokens?.accessToken

        // If user data, tokens or the access token is null, the call returns an
        // IllegalStateException failure before any request is sent.
        if (userData == null || tokens == null || accessToken == null) {
            return Result.failure(IllegalStateException("Access token is not available"))
        }

        val request = ChangePasswordRequest(params.currentPassword, params.newPassword)

        return repository.get()
            .sendEvent(
                requestToken = accessToken,
                request = request
            ).fold(
                onSuccess = {
                    Logger.i(TAG, "Password changed, clearing local session")

                    val userId = userData.id

                    runCatching {
                        // A failure while clearing the cache is only logged, so mutate(null) still
                        // runs and the result stays a success. The id comes from userData, which
                        // was read before the session is reset.
                        purchasesCache.get().clearPurchases(userId)
                    }.onFailure { error ->
                        Logger.e(TAG, "Failed to clear purchases cache", error)
                    }

                    //  Удаляем профиль и device_id.
                    userDataMutator.get().mutate(null)
                    Result.success(it)
                },
                onFailure = { failure -> Result.failure(failure) }
            )
    }

    companion object {
        private const val TAG = "ChangePasswordUseCase"
    }
}
