/*
 * Logs the user out by reading stored user data and sending its refresh token in a LogoutRequest
 * through submitReport. It clears that user's cached purchases only when the call succeeds. The
 * repository's Result is returned unchanged, with each step logged.
 */
package app.userdata

import api.bearer.BearerApiClient
import app.coroutine3.UserDataAdapter
import app.purchases.PurchaseStorage
import dto.request.LogoutRequest
import ru.cyleno.vaglauncher.core.logger.Logger

class LogoutUseCase(
    private val repository: BearerApiClient,
    private val userDataProvider: UserDataAdapter,
    private val purchasesCache: PurchaseStorage
) : suspend () -> Result<Unit> {
    override suspend operator fun invoke(): Result<Unit> {
        // Takes the fifth frame of the current stack trace as a caller label for the log; a
        // shorter trace yields "unknown".
        val caller = Thread.currentThread().stackTrace.getOrNull(4)?.toString() ?: "unknown"
        Logger.i("LogoutUseCase", "LogoutUseCase.invoke() called; caller: $caller")
        
        val userData = userDataProvider.readUserData()
        val refreshToken = userData?.tokensData?.refreshToken
        
        // Checking userData as well lets the compiler treat it as non-null below; no request is
        // sent when either value is missing.
        if (refreshToken == null || userData == null) {
            Logger.w("LogoutUseCase", "LogoutUseCase.invoke() failed: Refresh token is null, userData=$userData")
            return Result.failure(IllegalStateException("Refresh token is null"))
        }
        
        val userId = userData.id
        val result = repository.submitReport(LogoutRequest(refreshToken))
        
        // Очищаем кэш покупок только при успешном выходе
        if (result.isSuccess) {
            Logger.i("LogoutUseCase", "LogoutUseCase.invoke() success: userId=$userId, clearing purchases cache")
            purchasesCache.clearPurchases(userId)
        }
        
        // Only a failed result carries an exception, so this warning is logged just on failure.
        result.exceptionOrNull()?.let { error ->
            Logger.w("LogoutUseCase", "LogoutUseCase.invoke() failed: userId=$userId", error)
        }
        Logger.i("LogoutUseCase", "LogoutUseCase.invoke() completed: success=${result.isSuccess}")
        
        return result
    }
}
