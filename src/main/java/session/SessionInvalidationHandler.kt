package session

import dagger.Lazy
import app.concurrency.AppDispatchers
import kotlinx.coroutines.withContext
import app.auth.AuthScreenNavigator
import app.logout.OnLogoutCleanup
import ru.cyleno.vaglauncher.core.logger.Logger
import session4.InvalidationReason

/**
 * Runs the logout cleanup for an invalidated session and then opens the auth screen
 * on the main dispatcher.
 */
class SessionInvalidationHandler(
    private val authScreenNavigator: Lazy<AuthScreenNavigator>,
    private val onLogoutCleanup: Lazy<OnLogoutCleanup>,
    private val dispatchers: AppDispatchers,
) {

    /**
     * Cleanup always runs before navigation. A failing cleanup is logged and does not stop the
     * auth screen from opening.
     */
    suspend fun onSessionInvalidated(event: InvalidationReason) {

        Logger.w("OnSessionInvalidated", "Session invalidated: $event; cleaning up and opening auth screen")

        // Cleanup wrapped in runCatching to ensure navigation happens even if
        // one of the cleanup steps fails. Logged for investigation if needed.
        runCatching {
            onLogoutCleanup.get().onLogoutCleanup()
        }.onFailure { error ->
            Logger.e("OnSessionInvalidated", "Failed to run logout cleanup", error)
        }

        // Only navigation moves to the main dispatcher, while cleanup stays on the caller's
        // dispatcher.
        withContext(dispatchers.main) {
            authScreenNavigator.get().toAuthRoot()
        }
    }
}
