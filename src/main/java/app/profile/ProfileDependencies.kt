package app.profile

import app.concurrency.AppDispatchers
import app.coroutine3.UserDataAdapter
import app.logout.OnLogoutCleanup
import app.userdata.DeleteDeviceUseCase
import app.userdata.GetProductsUseCase
import app.userdata.GetUserUseCase
import app.userdata.LogoutUseCase
import app.userdata.RefreshPurchasesUseCase
import app.validation.ErrorMessageMapper
import java.util.Optional
import javax.inject.Inject
import javax.inject.Provider

/**
 * Constructor-only holder for the profile feature's collaborators, held as providers so that
 * opening the screen resolves each only when the store first needs it.
 */
class ProfileDependencies @Inject constructor(
    val dispatchers: AppDispatchers,
    val getCurrentUserUseCase: Provider<GetUserUseCase>,
    val getPurchasesUseCase: Provider<RefreshPurchasesUseCase>,
    val getProductsUseCase: Provider<GetProductsUseCase>,
    val logoutUseCase: Provider<LogoutUseCase>,
    val deviceUnbindUseCase: Provider<DeleteDeviceUseCase>,
    val userDataMutator: Provider<UserDataAdapter>,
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
