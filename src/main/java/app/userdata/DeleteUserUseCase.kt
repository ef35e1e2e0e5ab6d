/*
 * Calls logout on the bearer API with the stored access token. Only if that call succeeds does it
 * clear the user's cached purchases and call mutate(null) on the user-data adapter. deleteUser
 * returns an IllegalStateException failure without any request when user data, tokens or the
 * access token is null. invoke delegates to it.
 */
package app.userdata

import api.bearer.BearerApiClient
import javax.inject.Provider
import app.purchases.PurchaseStorage
import ru.cyleno.vaglauncher.core.logger.Logger
import app.coroutine3.UserDataAdapter

class DeleteUserUseCase(
    internal val repository: Provider<BearerApiClient>,
    internal val userDataProvider: Provider<UserDataAdapter>,
    internal val userDataMutator: Provider<UserDataAdapter>,
    internal val purchasesCache: Provider<PurchaseStorage>,
) : suspend () -> Result<Unit> {

    override suspend fun invoke(): Result<Unit> = deleteUser()

    suspend fun deleteUser(): Result<Unit> {
        val userData = userDataProvider.get().readUserData()
        val tokens = userData?.tokensData
        val accessToken = tokens?.accessToken

        if (userData == null || tokens == null || accessToken == null) {
            return Result.failure(IllegalStateException("Access token is not available"))
        }

        // A failed logout result is returned unchanged and leaves local data untouched. On success
        // the Unit value from logout becomes the result.
        return repository.get()
            .logout(requestToken = accessToken)
            .fold(
                onSuccess = {
                    Logger.i(TAG, "Account queued for deletion, clearing local session")

                    val userId = userData.id

                    runCatching {
                        // Errors here are logged and swallowed, so the later mutate(null) call
                        // still runs.
                        purchasesCache.get().clearPurchases(userId)
                    }.onFailure { error ->
                        Logger.e(TAG, "Failed to clear purchases cache", error)
                    }

                    //  Удаляем профиль и токены.
                    userDataMutator.get().mutate(null)
                    Result.success(it)
                },
                onFailure = { failure -> Result.failure(failure) }
            )
    }

    companion object {
        private const val TAG = "DeleteUserUseCase"
    }
}
