package app.profile

import app.concurrency.AppDispatchers
import app.coroutine3.UserDataAdapter
import app.logout.OnLogoutCleanup
import app.network.UnauthorizedException
import app.network.WrappedIoException
import app.userdata.DeleteDeviceUseCase
import app.userdata.GetProductsUseCase
import app.userdata.GetUserUseCase
import app.userdata.LogoutUseCase
import app.userdata.RefreshPurchasesUseCase
import app.validation.ErrorMessageMapper
import app.viewmodel.StoreHolder
import billing.model.Product
import billing.model.Purchase
import javax.inject.Provider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.core.logger.Logger

/** The profile: the user, the purchases with the products they unlock, and the states of the load. */
data class ProfileScreenState(
    val userName: String? = null,
    val email: String = "",
    val emailVerified: Boolean = false,
    val purchases: List<Purchase> = emptyList(),
    val products: List<Product> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)

/** What the profile screen sends its store. */
sealed interface ProfileEvent {
    /** Sign out; with [unbindDevice] the device is also released from the account. */
    data class Logout(val unbindDevice: Boolean) : ProfileEvent
    data object Retry : ProfileEvent
    data object Close : ProfileEvent
    data object AddPurchase : ProfileEvent
    data object ChangePassword : ProfileEvent
    data object DeleteAccount : ProfileEvent
}

/** The store's messages to its reducer. */
sealed interface ProfileMessage {
    data object Loading : ProfileMessage
    data class Loaded(val userName: String?, val email: String, val emailVerified: Boolean, val purchases: List<Purchase>, val products: List<Product>) : ProfileMessage
    data class Failed(val message: String) : ProfileMessage
}

/**
 * The profile screen's executor: UserProfileStore's load and logout with their collaborators
 * under their own types. A session the server no longer accepts sends the user back to sign-in;
 * signing out always ends the local session, even when the server cannot be reached.
 */
class ProfileStore(
    private val dispatchers: AppDispatchers,
    private val getCurrentUserUseCase: Provider<GetUserUseCase>,
    private val getPurchasesUseCase: Provider<RefreshPurchasesUseCase>,
    private val getProductsUseCase: Provider<GetProductsUseCase>,
    private val logoutUseCase: Provider<LogoutUseCase>,
    private val deviceUnbindUseCase: Provider<DeleteDeviceUseCase>,
    private val userDataMutator: Provider<UserDataAdapter>,
    private val onLogoutCleanup: Provider<OnLogoutCleanup>,
    private val messageMapper: Provider<ErrorMessageMapper>,
    private val onUnauthorized: () -> Unit,
    private val onClose: () -> Unit,
    private val onAddPurchase: () -> Unit,
    private val onChangePassword: () -> Unit,
    private val onDeleteAccount: () -> Unit,
) : StoreHolder<ProfileScreenState, ProfileEvent, ProfileMessage>(dispatchers.main) {

    /** The bootstrapper's one action: load the profile when the screen opens. */
    override fun handleCommand(command: Any) = load()

    override fun handleEvent(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.Logout -> scope.launch { logout(event.unbindDevice) }
            ProfileEvent.Retry -> load()
            ProfileEvent.Close -> onClose()
            ProfileEvent.AddPurchase -> onAddPurchase()
            ProfileEvent.ChangePassword -> onChangePassword()
            ProfileEvent.DeleteAccount -> onDeleteAccount()
        }
    }

    private fun load() {
        scope.launch {
            dispatch(ProfileMessage.Loading)
            val loaded = withContext(dispatchers.io) {
                runCatching {
                    val user = getCurrentUserUseCase.get().invoke().getOrThrow()
                    val purchases = getPurchasesUseCase.get().invoke(true).getOrThrow()
                    // The catalogue only names what the purchases unlock, so a failed load shows
                    // the purchases without it.
                    val products = getProductsUseCase.get().invoke(true, null).getOrDefault(emptyList())
                    ProfileMessage.Loaded(
                        user.displayName, user.email, user.emailVerified,
                        purchases.purchases.filterIsInstance<Purchase>(), products,
                    )
                }
            }
            loaded.onSuccess { dispatch(it) }.onFailure { error ->
                Logger.e(TAG, "Failed to load profile", error)
                if (error is UnauthorizedException || error is WrappedIoException) {
                    onUnauthorized()
                } else {
                    dispatch(ProfileMessage.Failed(messageMapper.get().toMessage(error)))
                }
            }
        }
    }

    private suspend fun logout(unbindDevice: Boolean) {
        dispatch(ProfileMessage.Loading)
        withContext(dispatchers.io) {
            if (unbindDevice) {
                deviceUnbindUseCase.get().invoke().onFailure { Logger.e(TAG, "Failed to unbind device", it) }
            }
            logoutUseCase.get().invoke().onFailure { Logger.e(TAG, "Logout request failed", it) }
            userDataMutator.get().mutate(null)
            runCatching { onLogoutCleanup.get().onLogoutCleanup() }.onFailure { Logger.e(TAG, "Logout cleanup failed", it) }
        }
        onUnauthorized()
    }

    private companion object {
        private const val TAG = "UserProfileStore"
    }
}
