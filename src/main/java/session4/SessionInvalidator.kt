/*
 * Ends the current user session. It reads the stored user, clears that user's cached purchases and
 * erases the user data, then tells an optional host handler the reason.
 */
package session4

import app.coroutine3.UserDataAdapter
import app.purchases.PurchaseStorage
import java.util.Optional
import ru.cyleno.vaglauncher.core.logger.Logger
import session.SessionInvalidationHandler

class SessionInvalidator(
    private val userDataProvider: dagger.Lazy<UserDataAdapter>,
    private val userDataMutator: dagger.Lazy<UserDataAdapter>,
    private val purchasesCache: dagger.Lazy<PurchaseStorage>,
    private val onSessionInvalidated: Optional<SessionInvalidationHandler>
) {
    suspend fun invalidate(reason: InvalidationReason) {
        val userData = userDataProvider.get().readUserData()
        // With no stored user, nothing is cleared and the handler is not called.
        if (userData == null) {
            Logger.d("SessionInvalidator", "invalidate(${reason}) skipped: session is already cleared")
            return
        }
        val userId: String = userData.id
        Logger.w("SessionInvalidator", "invalidate(${reason}): clearing session for userId=${userId}")
        // A purchase-cache failure is only logged, so the user data is still cleared. A failure
        // inside mutate is not caught and ends the call before the handler runs.
        try {
            purchasesCache.get().clearPurchases(userId)
        } catch (e: Throwable) {
            Logger.e("SessionInvalidator", "Failed to clear purchases cache", e)
        }
        userDataMutator.get().mutate(null)
        if (!onSessionInvalidated.isPresent) {
            return
        }
        try {
            onSessionInvalidated.get().onSessionInvalidated(reason)
        } catch (e: Throwable) {
            Logger.e("SessionInvalidator", "Host failed to handle session invalidation", e)
        }
    }
}
