package account.delete

import app.concurrency.AppDispatchers
import app.di.Provider
import app.image.decode.DispatchFunction
import app.logout.LogoutCleanupImpl
import app.userdata.DeleteUserUseCase
import app.validation.EmailValidator
import app.validation.ErrorMessageMapper
import app.viewmodel.BaseStore
import forgotpassword.EmailChanged
import forgotpassword.ForgotPasswordBackClicked
import forgotpassword.ForgotPasswordEmailChanged
import forgotpassword.ForgotPasswordEmailInvalid
import forgotpassword.ForgotPasswordEvent
import forgotpassword.ForgotPasswordScreenState
import forgotpassword.ForgotPasswordSubmit
import forgotpassword.ForgotPasswordSubmitClicked
import kotlinx.coroutines.launch

// mode 0 handles account deletion, mode 1 handles the forgot-password screen
class AccountStore private constructor(
    val mode: Int,
    val dispatchers: AppDispatchers,
    val deleteUserUseCase: Provider<*>,
    val onLogoutCleanup: Provider<*>,
    val messageMapper: Provider<*>,
    val navigation: Any,
    val onBack: Function0<*>,
) : BaseStore<Any>(dispatchers.main) {
    /**
     * Mode 0: each field holds what its name says.
     */
    constructor(dispatchers: AppDispatchers, deleteUserUseCase: Provider<DeleteUserUseCase>, onLogoutCleanup: Provider<LogoutCleanupImpl>, messageMapper: Provider<ErrorMessageMapper>, navigation: NavigationAction, onBack: NavigationAction) : this(0, dispatchers, deleteUserUseCase, onLogoutCleanup, messageMapper, navigation, onBack)
    /**
     * Mode 1 reuses the fields under other names. deleteUserUseCase holds the forgot-password use
     * case, onLogoutCleanup holds the EmailValidator, and navigation holds the resource provider.
     */
    constructor(dispatchers: AppDispatchers, forgotPasswordUseCase: Provider<*>, emailValidator: Provider<EmailValidator>, messageMapper: Provider<ErrorMessageMapper>, resourceProvider: Provider<*>, onBack: DispatchFunction) : this(1, dispatchers, forgotPasswordUseCase, emailValidator, messageMapper, resourceProvider, onBack)
    /**
     * The event is cast to the current mode's event type. An event meant for the other mode throws
     * ClassCastException.
     */
    override fun handleEvent(event: Any) {
        when (mode) {
            0 -> {
            val event = event as DeleteAccountEvent
            when (event) {
                        is InputChanged -> dispatch(ApiResult(event.value))
                        DeleteHover -> (navigation as NavigationAction).invoke()
                        WidgetState -> publish(ConfirmDeletion)
                        // Runs in the store's scope, so handleEvent returns before the deletion
                        // finishes.
                        TabCommand -> { this.scope.launch { DeleteAccountRunner(this@AccountStore).invoke() } }
                        else -> throw NoWhenBranchMatchedException()
                    }
        }
            else -> {
            val event = event as ForgotPasswordEvent
            when (event) {
                        is ForgotPasswordEmailChanged -> dispatch(EmailChanged(event.value))
                        ForgotPasswordBackClicked -> (onBack as DispatchFunction).invoke()
                        ForgotPasswordSubmitClicked -> {
                    // Trimmed first, so surrounding whitespace neither fails validation nor gets
                    // submitted.
                    val email = (this.state as ForgotPasswordScreenState).email.trim()
                    // The validator comes from onLogoutCleanup, because of the mode 1 mapping.
                    val isValid = (onLogoutCleanup.get() as EmailValidator).invoke(email)
                    // An invalid email only dispatches ForgotPasswordEmailInvalid and nothing is
                    // submitted.
                    if (!isValid) dispatch(ForgotPasswordEmailInvalid) else { this.scope.launch { ForgotPasswordSubmit(this@AccountStore, email).invoke() } }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        }
    }
}
