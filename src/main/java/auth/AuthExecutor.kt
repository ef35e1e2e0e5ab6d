package auth

import app.concurrency.AppDispatchers
import app.coroutine3.UserDataAdapter
import app.error.EmailChanged
import app.error.EmailInvalid
import app.error.ErrorReportCoroutine
import app.error.ForgotPasswordClicked
import app.error.LoadingStarted
import app.error.LoadingStopped
import app.error.LoginBackClicked
import app.error.LoginEvent
import app.error.LoginExecutor
import app.error.LoginIntent
import app.error.LoginLauncher
import app.error.LoginRunner
import app.error.LoginState
import app.error.OnEmailChanged
import app.error.OnLoginClick
import app.error.OnPasswordChanged
import app.error.PasswordChanged
import app.error.PasswordInvalid
import app.error.RegisterClicked
import app.error.RestoreSession
import app.userdata.GetUserUseCase
import app.userdata.LoginUseCase
import app.userdata.RegisterDeviceUseCase
import app.validation.EmailValidator
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
import app.viewmodel.StoreHolder
import billing.model.LoginParams
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pelrozo.AtomicHolder
import pelrozo.LoginSuccessListener

/**
 * The sign-in screen's executor: the login mode of the shrinker-merged app/events/LoginViewModel,
 * whose steps are LoginRunner, LoginExecutor and LoginLauncher. Both fields are checked before any
 * request; an account pending deletion leaves its credentials for the restore screen, so the user
 * is not asked again there.
 */
class AuthExecutor(
    val dispatchers: AppDispatchers,
    val loginUseCase: Provider<LoginUseCase>,
    val bindDeviceUseCase: Provider<RegisterDeviceUseCase>,
    val getCurrentUserUseCase: Provider<GetUserUseCase>,
    val emailValidator: Provider<EmailValidator>,
    val passwordValidator: Provider<PasswordValidator>,
    val loginSuccessListener: Provider<LoginSuccessListener>,
    val messageMapper: Provider<ErrorMessageMapper>,
    val pendingRestoreCredentials: Provider<AtomicHolder>,
    val getDataProvider: Provider<UserDataAdapter>,
    val onSuccess: () -> Unit,
    val onRestore: (email: String, purgeAfter: String?, canRestore: Boolean) -> Unit,
    val onRegister: () -> Unit,
    val onForgotPassword: (email: String?) -> Unit,
    val onBack: () -> Unit,
) : StoreHolder<LoginState, LoginIntent, LoginEvent>(dispatchers.main) {

    override fun handleEvent(event: LoginIntent) {
        when (event) {
            is OnEmailChanged -> dispatch(EmailChanged(event.value))
            is OnPasswordChanged -> dispatch(PasswordChanged(event.value))
            is OnLoginClick -> if (fieldsValid(event)) scope.launch { LoginRunner(this@AuthExecutor, event).run() }
            RegisterClicked -> onRegister()
            // An empty address is not passed on to the next screen.
            ForgotPasswordClicked -> onForgotPassword(currentValue().email.trim().ifEmpty { null })
            LoginBackClicked -> onBack()
            // Without a stored user the screen stays.
            RestoreSession -> scope.launch { LoginLauncher(this@AuthExecutor).launch() }
            else -> Unit
        }
    }

    /** The address is checked first, so one click shows at most one field error. */
    private fun fieldsValid(intent: OnLoginClick): Boolean {
        if (!emailValidator.get().invoke(intent.email.trim())) {
            dispatch(EmailInvalid)
            return false
        }
        if (!passwordValidator.get().invoke(intent.password.trim())) {
            dispatch(PasswordInvalid)
            return false
        }
        return true
    }

    /** LoginRunner's step: the request under the loading state, with the trimmed fields. */
    suspend fun login(intent: OnLoginClick) {
        val email = intent.email.trim()
        val password = intent.password.trim()
        dispatch(LoadingStarted)
        LoginExecutor(this, LoginParams(email, password), email, password).execute()
        dispatch(LoadingStopped)
    }

    /** A failed step ends the request and shows the error's message: ErrorReportCoroutine's two dispatches. */
    fun handleError(error: Throwable) {
        scope.launch(dispatchers.main, block = ErrorReportCoroutine(this, error, null) as suspend CoroutineScope.() -> Unit)
    }
}
