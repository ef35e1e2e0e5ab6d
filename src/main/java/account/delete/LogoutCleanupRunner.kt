/*
 * Runs logout cleanup after a deletion and logs any failure instead of rethrowing it.
 */
package account.delete

import app.logout.OnLogoutCleanup
import ru.cyleno.vaglauncher.core.logger.Logger

class LogoutCleanupRunner(
    private val store: AccountStore,
) {
    suspend operator fun invoke() {
        try {
            val cleanup = store.onLogoutCleanup.get() as OnLogoutCleanup
            cleanup.onLogoutCleanup()
        } catch (error: Throwable) {
            Logger.e("DeleteAccountStore", "Failed to run logout cleanup", error)
        }
    }
}
