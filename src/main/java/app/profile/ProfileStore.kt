package app.profile

import billing.model.Product
import billing.model.Purchase

/**
 * The profile: the user, the purchases with the products they unlock, the states of the load, and
 * the verification e-mail's resend with the seconds left before another may be sent.
 */
data class ProfileScreenState(
    val userName: String? = null,
    val email: String = "",
    val emailVerified: Boolean = false,
    val purchases: List<Purchase> = emptyList(),
    val products: List<Product> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isResending: Boolean = false,
    val cooldownSeconds: Int = 0,
)

/** What the profile screen sends its store (UserProfileStore). */
sealed interface ProfileEvent {
    /** Sign out; with [unbindDevice] the device is also released from the account. */
    data class Logout(val unbindDevice: Boolean) : ProfileEvent
    /** The sign-out button: the store asks the screen for the confirmation ([CloseSignal]). */
    data object LogoutClicked : ProfileEvent
    data object ResendEmail : ProfileEvent
    data object Retry : ProfileEvent
    data object Close : ProfileEvent
    data object AddPurchase : ProfileEvent
    data object ChangePassword : ProfileEvent
    data object DeleteAccount : ProfileEvent
}

/** The bootstrapper's one action: load the profile when the screen opens. */
data object ProtoRestoreHelper

/** The store's messages to its reducer. */
sealed interface ProfileMessage {
    data object Loading : ProfileMessage
    data class Loaded(val userName: String?, val email: String, val emailVerified: Boolean, val purchases: List<Purchase>, val products: List<Product>) : ProfileMessage
    data class Failed(val message: String) : ProfileMessage
}

data object EmailResendStarted : ProfileMessage
data object EmailResendFinished : ProfileMessage
data class UserInfoUpdated(val email: String, val userName: String?, val emailVerified: Boolean) : ProfileMessage
/** Seconds left before the verification e-mail may be sent again; 0 ends the cooldown. */
data class CooldownTick(val seconds: Int) : ProfileMessage

/** The store's one-shot signals to the screen: a toast ([ShowToast]) or the sign-out confirmation. */
sealed interface StoreEvent
data object CloseSignal : StoreEvent
