/*
 * Carries out a confirmed account deletion for an AccountStore: deletion and cleanup run on the io
 * dispatcher, and the outcome is dispatched back to the store.
 */
package account.delete

import app.validation.ErrorMessageMapper
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.core.logger.Logger

class DeleteAccountRunner(
    private val store: AccountStore,
) {
    suspend operator fun invoke() {
        // The started message is dispatched before any io work, so the state can show progress.
        store.dispatch(DeletionStarted)
        val result = withContext(store.dispatchers.io) { LogoutCleanupSuspend(store).invoke() }
        result.onSuccess {
            // Cleanup runs only after a successful deletion; LogoutCleanupRunner catches its own
            // errors, so DeletionFinished and onBack still follow.
            withContext(store.dispatchers.io) { LogoutCleanupRunner(store).invoke() }
            store.dispatch(DeletionFinished)
            store.onBack.invoke()
        }.onFailure { error ->
            Logger.e("DeleteAccountStore", "Failed to delete account", error)
            // The error is turned into display text by the mapper before it is dispatched.
            val message = (store.messageMapper.get() as ErrorMessageMapper).toMessage(error)
            store.dispatch(DeleteError(message))
        }
    }
}
