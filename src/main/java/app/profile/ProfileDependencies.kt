package app.profile

import app.concurrency.AppDispatchers
import app.domain.DeleteAccountUseCase
import app.domain.GetAccountUseCase
import app.domain.GetCurrentUserUseCase
import app.userdata.GetProductsUseCase
import app.domain.GetPurchasesUseCase
import app.logout.OnLogoutCleanup
import app.messages.MessageMapper
import app.prefs.AppPreferences
import app.resources.ResourceProvider
import app.time.TimeProvider
import app.userdata.UserDataRepository
import app.verification.EmailVerificationCooldown

/**
 * Constructor-only holder for the profile feature's collaborators. userDataProvider and
 * userDataMutator share a type, so one repository instance may be passed for both.
 */
class ProfileDependencies(
    val context: com.bumptech.glide.c_2,
    val userDataProvider: UserDataRepository,
    val userDataMutator: UserDataRepository,
    val dispatchers: AppDispatchers,
    val getPurchasesUseCase: GetPurchasesUseCase,
    val getProductsUseCase: GetProductsUseCase,
    val resourceProvider: ResourceProvider,
    val getAccountUseCase: GetAccountUseCase,
    val deleteAccountUseCase: DeleteAccountUseCase,
    val messageMapper: MessageMapper,
    val onLogoutCleanup: OnLogoutCleanup,
    val getCurrentUserUseCase: GetCurrentUserUseCase,
    val preferences: AppPreferences,
    val timeProvider: TimeProvider,
    val emailVerificationCooldown: EmailVerificationCooldown,
)
