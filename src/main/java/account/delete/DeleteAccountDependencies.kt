package account.delete

import app.concurrency.AppDispatchers
import app.logout.OnLogoutCleanup
import app.userdata.DeleteUserUseCase
import app.validation.ErrorMessageMapper
import java.util.Optional
import javax.inject.Inject
import javax.inject.Provider

/** What the delete-account screen builds its store from (variant 0 of the merged ResponseHolder). */
internal class DeleteAccountDependencies @Inject constructor(
    val dispatchers: AppDispatchers,
    val deleteUserUseCase: Provider<DeleteUserUseCase>,
    cleanup: Optional<OnLogoutCleanup>,
    val messageMapper: Provider<ErrorMessageMapper>,
) {
    /**
     * The settings reset's owner (app/logout/LogoutCleanupImpl) may not be bound; then only the
     * session itself ends.
     */
    val onLogoutCleanup: Provider<OnLogoutCleanup> = Provider {
        cleanup.orElse(object : OnLogoutCleanup { override suspend fun onLogoutCleanup() = Unit })
    }
}
