package account.delete

import app.concurrency.AppDispatchers
import app.logout.OnLogoutCleanup
import app.userdata.DeleteUserUseCase
import app.validation.ErrorMessageMapper
import javax.inject.Inject
import javax.inject.Provider

/** What the delete-account screen builds its store from (variant 0 of the merged ResponseHolder). */
internal class DeleteAccountDependencies @Inject constructor(
    val dispatchers: AppDispatchers,
    val deleteUserUseCase: Provider<DeleteUserUseCase>,
    val onLogoutCleanup: Provider<OnLogoutCleanup>,
    val messageMapper: Provider<ErrorMessageMapper>,
)
