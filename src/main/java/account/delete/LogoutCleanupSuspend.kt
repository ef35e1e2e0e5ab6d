/*
 * Calls the delete-user use case and returns its Result unchanged, so DeleteAccountRunner can
 * branch on it.
 */
package account.delete

import app.userdata.DeleteUserUseCase

class LogoutCleanupSuspend(
    private val store: AccountStore,
) {
    suspend operator fun invoke(): Result<Unit> = (store.deleteUserUseCase.get() as DeleteUserUseCase).invoke()
}
