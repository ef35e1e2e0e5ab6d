package account.delete

import ru.cyleno.vaglauncher.core.logger.Logger

internal class LogoutCleanupRunner(
    private val store: DeleteAccountStore,
) {
    suspend operator fun invoke() {
        // Any failure, including a failed cast, is logged and swallowed, so the caller carries on.
        try {
            store.onLogoutCleanup.get().onLogoutCleanup()
        } catch (error: Throwable) {
            Logger.e("DeleteAccountStore", "Failed to run logout cleanup", error)
        }
    }
}
