package app.error

import app.concurrency.AppDispatchers
import app.coroutine3.UserDataAdapter
import app.network.ParsedErrorException
import app.userdata.GetUserUseCase
import app.userdata.LoginUseCase
import app.userdata.RegisterDeviceUseCase
import app.validation.EmailValidator
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
import app.viewmodel.StoreHolder
import billing.model.LoginParams
import javax.inject.Provider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelrozo.AtomicHolder
import pelrozo.Credentials
import pelrozo.LoginSuccessListener
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * The sign-in screen's executor: the login mode of the shrinker-merged app/events/LoginViewModel,
 * with LoginExecutor's steps. Both fields are checked before any request; an account pending
 * deletion leaves its credentials for the restore screen, so the user is not asked again there.
 */
class LoginStore(
    val dispatchers: AppDispatchers,
    val loginUseCase: Provider<LoginUseCase>,
    val bindDeviceUseCase: Provider<RegisterDeviceUseCase>,
    val getCurrentUserUseCase: Provider<GetUserUseCase>,
    val emailValidator: Provider<EmailValidator>,
    val passwordValidator: Provider<PasswordValidator>,
    val onLoginSuccessListener: Provider<LoginSuccessListener>,
    val messageMapper: Provider<ErrorMessageMapper>,
    val pendingRestoreCredentials: Provider<AtomicHolder>,
    val userDataProvider: Provider<UserDataAdapter>,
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
            is OnLoginClick -> submit(event)
            RegisterClicked -> onRegister()
            // An empty address is not passed on to the next screen.
            ForgotPasswordClicked -> onForgotPassword(currentValue().email.trim().ifEmpty { null })
            LoginBackClicked -> onBack()
            // Reads the stored user on the io dispatcher; without one the screen stays.
            RestoreSession -> scope.launch {
                if (withContext(dispatchers.io) { userDataProvider.get().readUserData() } != null) onSuccess()
            }
            else -> Unit
        }
    }

    private fun submit(intent: OnLoginClick) {
        // The address is checked first, so one click shows at most one field error.
        val email = intent.email.trim()
        if (!emailValidator.get().invoke(email)) {
            dispatch(EmailInvalid)
            return
        }
        val password = intent.password.trim()
        if (!passwordValidator.get().invoke(password)) {
            dispatch(PasswordInvalid)
            return
        }
        scope.launch {
            dispatch(LoadingStarted)
            val result = withContext(dispatchers.io) { loginUseCase.get().invoke(LoginParams(email, password)) }
            val failure = result.exceptionOrNull()
            if (failure != null) {
                Logger.e(TAG, "Login failed", failure)
                dispatch(LoadingStopped)
                if (failure is ParsedErrorException) {
                    // The account is pending deletion: remember the credentials so the restore
                    // flow can reuse them, and open it.
                    pendingRestoreCredentials.get().credentials = Credentials(email, password)
                    onRestore(email, failure.detail, failure.retryable)
                } else {
                    dispatch(LoginError(messageMapper.get().toMessage(failure)))
                }
                return@launch
            }
            // Runs only after a successful login, and before the user is read; a bind failure
            // does not undo the sign-in.
            withContext(dispatchers.io) {
                runCatching { bindDeviceUseCase.get().invoke() }
                    .onFailure { Logger.e(TAG, "Failed to bind device", it) }
            }
            val user = withContext(dispatchers.io) { getCurrentUserUseCase.get().invoke() }
            dispatch(LoadingStopped)
            user.onSuccess { onSuccess() }
                .onFailure { error ->
                    Logger.e(TAG, "Login failed", error)
                    dispatch(LoginError(messageMapper.get().toMessage(error)))
                }
            // A failing listener must not break the finished login.
            runCatching { onLoginSuccessListener.get().onLoginSuccess() }
                .onFailure { Logger.e(TAG, "Failed call on login success listener", it) }
        }
    }

    private companion object {
        private const val TAG = "AuthExecutor"
    }
}
