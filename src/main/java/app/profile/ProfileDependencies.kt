package app.profile

import api.bearer.BearerApiClient
import app.concurrency.AppDispatchers
import app.coroutine3.UserDataAdapter
import app.logout.OnLogoutCleanup
import app.network.ResendCooldownException
import app.resources.StringResources
import app.timing.CountdownTimer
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
    private val client: Provider<BearerApiClient>,
    val resourceProvider: Provider<StringResources>,
) {
    /**
     * The settings reset's owner (app/logout/LogoutCleanupImpl) may not be bound; then only the
     * session itself ends.
     */
    val onLogoutCleanup: Provider<OnLogoutCleanup> = Provider {
        cleanup.orElse(object : OnLogoutCleanup { override suspend fun onLogoutCleanup() = Unit })
    }

    /** The wait the server last asked for before another verification e-mail may be sent. */
    val emailVerificationCooldown = CountdownTimer()

    /**
     * Asks the backend to send the verification e-mail again. When it is too soon, the server's
     * seconds to wait (EMAIL_RATE_LIMITED's retry_after) start the cooldown.
     */
    suspend fun resendVerificationEmail(): Result<Unit> {
        val accessToken = userDataMutator.get().readUserData()?.tokensData?.accessToken
            ?: return Result.failure(IllegalStateException("Access token is not available"))
        return client.get().removeDevice(accessToken).onFailure { error ->
            val seconds = (error as? ResendCooldownException)?.errorCode ?: return@onFailure
            emailVerificationCooldown.deadlineMillis = emailVerificationCooldown.clock() + seconds * 1000L
        }
    }
}
