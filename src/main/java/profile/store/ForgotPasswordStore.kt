package profile.store

import app.concurrency.AppDispatchers
import app.resources.StringResources
import app.userdata.LoadStringUseCase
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

/**
 * The forgot-password screen's executor: mode 1 of the shrinker-merged account/delete/AccountStore,
 * with its fields under their own names. The address is checked here, so a malformed one never
 * reaches the server.
 */
internal class ForgotPasswordStore(
    val dispatchers: AppDispatchers,
    val forgotPasswordUseCase: Provider<LoadStringUseCase>,
    val emailValidator: Provider<EmailValidator>,
    val messageMapper: Provider<ErrorMessageMapper>,
    val resourceProvider: Provider<StringResources>,
    val onBack: () -> Unit,
) : StoreHolder<ForgotPasswordScreenState, ForgotPasswordEvent, ForgotPasswordEvent>(dispatchers.main) {

    override fun handleEvent(event: ForgotPasswordEvent) {
        when (event) {
            is OnEmailChanged -> dispatch(EmailChanged(event.value))
            ForgotPasswordBackClicked -> onBack()
            ForgotPasswordSubmitClicked -> {
                // Trimmed first, so surrounding whitespace neither fails validation nor gets
                // submitted.
                val email = currentValue().email.trim()
                if (!emailValidator.get().invoke(email)) {
                    dispatch(ForgotPasswordEmailInvalid)
                } else {
                    scope.launch { ForgotPasswordSubmit(this@ForgotPasswordStore, email) }
                }
            }
            else -> Unit
        }
    }
}
