/*
 * Runs one store class in two modes picked by the public constructor: mode 0 drives account
 * deletion and mode 1 drives the forgot-password screen. Both public constructors feed the same
 * private one, so the fields are shared slots whose contents depend on the mode. In mode 1,
 * onLogoutCleanup holds the email validator provider and navigation holds the resource provider.
 * handleEvent casts each event to the event type of the current mode. It then dispatches a
 * message, updates state, calls a navigation callback or launches work in the store scope.
 */
package account.delete

import app.concurrency.AppDispatchers
import app.logout.OnLogoutCleanup
import app.userdata.DeleteUserUseCase
import app.validation.EmailValidator
import app.validation.ErrorMessageMapper
import app.viewmodel.StoreHolder
import forgotpassword.EmailChanged
import forgotpassword.ForgotPasswordBackClicked
import forgotpassword.ForgotPasswordEmailInvalid
import forgotpassword.ForgotPasswordEvent
import forgotpassword.ForgotPasswordScreenState
import forgotpassword.ForgotPasswordSubmit
import forgotpassword.ForgotPasswordSubmitClicked
import forgotpassword.OnEmailChanged
import javax.inject.Provider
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
) : StoreHolder<Any, Any, Any>(dispatchers.main) {
    /**
     * Deletion mode: navigation is called on back, while onBack is called by DeleteAccountRunner
     * after a successful deletion.
     */
    constructor(dispatchers: AppDispatchers, deleteUserUseCase: Provider<DeleteUserUseCase>, onLogoutCleanup: Provider<OnLogoutCleanup>, messageMapper: Provider<ErrorMessageMapper>, navigation: () -> Unit, onBack: () -> Unit) : this(0, dispatchers, deleteUserUseCase, onLogoutCleanup, messageMapper, navigation, onBack)
    /**
     * Forgot-password mode: the argument order puts the email validator into the onLogoutCleanup
     * slot, which the submit branch reads back as an EmailValidator.
     */
    constructor(dispatchers: AppDispatchers, forgotPasswordUseCase: Provider<*>, emailValidator: Provider<EmailValidator>, messageMapper: Provider<ErrorMessageMapper>, resourceProvider: Provider<*>, onBack: () -> Unit) : this(1, dispatchers, forgotPasswordUseCase, emailValidator, messageMapper, resourceProvider, onBack)
    override fun handleEvent(event: Any) {
        when (mode) {
            0 -> {
            // An event of the other mode's type fails this cast with ClassCastException.
            val event = event as DeleteAccountEvent
            when (event) {
                        is OnConsequencesAcceptedChanged -> dispatch(ConsequencesAcceptedChanged(event.value))
                        DeleteBackClicked -> (navigation as () -> Unit).invoke()
                        DeleteClicked -> updateState(ConfirmDeletion)
                        // Deletion is launched in the store scope, so it keeps running after this
                        // handler returns.
                        DeleteConfirmed -> { this.scope.launch { DeleteAccountRunner(this@AccountStore).invoke() } }
                        else -> throw NoWhenBranchMatchedException()
                    }
        }
            else -> {
            val event = event as ForgotPasswordEvent
            when (event) {
                        is OnEmailChanged -> dispatch(EmailChanged(event.value))
                        ForgotPasswordBackClicked -> onBack.invoke()
                        ForgotPasswordSubmitClicked -> {
                    val email = (currentValue() as ForgotPasswordScreenState).email.trim()
                    val isValid = (onLogoutCleanup.get() as EmailValidator).invoke(email)
                    // Invalid input only dispatches an error message; submission is launched only
                    // for an email the validator accepts.
                    if (!isValid) dispatch(ForgotPasswordEmailInvalid) else { this.scope.launch { ForgotPasswordSubmit(this@AccountStore, email) } }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        }
    }
}
