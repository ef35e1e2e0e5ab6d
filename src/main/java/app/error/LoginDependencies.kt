package app.error

import app.concurrency.AppDispatchers
import app.coroutine3.UserDataAdapter
import app.resources.StringResources
import app.userdata.GetUserUseCase
import app.userdata.LoginUseCase
import app.userdata.RegisterDeviceUseCase
import app.validation.EmailValidator
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
import app.events.LoginViewModel
import com.arkivanov.mvikotlin.core.store.Executor
import com.github.terrakok.cicerone.Router
import java.util.Optional
import javax.inject.Inject
import javax.inject.Provider
import pelrozo.AtomicHolder
import pelrozo.LoginSuccessListener

/**
 * What the sign-in screen's [app.error.LoginViewModel] builds its store's executor from: the login view model's
 * constructor arguments, held as providers so that opening the screen resolves nothing until the
 * user submits, and the router that the executor's outcomes navigate with.
 */
class LoginDependencies @Inject constructor(
    val dispatchers: AppDispatchers,
    val loginUseCase: Provider<LoginUseCase>,
    val bindDeviceUseCase: Provider<RegisterDeviceUseCase>,
    val getCurrentUserUseCase: Provider<GetUserUseCase>,
    val emailValidator: Provider<EmailValidator>,
    val passwordValidator: Provider<PasswordValidator>,
    listener: Optional<LoginSuccessListener>,
    val messageMapper: Provider<ErrorMessageMapper>,
    val pendingRestoreCredentials: Provider<AtomicHolder>,
    val userDataProvider: Provider<UserDataAdapter>,
    val resources: Provider<StringResources>,
    private val router: Router,
) {
    /** Nothing else may be bound to listen; then a sign-in only ends in the profile. */
    val onLoginSuccessListener: Provider<LoginSuccessListener> = Provider { listener.orElse(LoginSuccessListener {}) }

    /**
     * The sign-in store's executor: the first commit's LoginViewModel in its sign-in mode, whose
     * steps (LoginRunner, LoginExecutor, LoginLauncher) go on to the profile, the restore screen of an
     * account pending deletion, registration or forgot password through [router].
     */
    @Suppress("UNCHECKED_CAST")
    fun createExecutor(): Executor<LoginIntent, Any, LoginState, LoginEvent, Any> = LoginViewModel(
        dispatchers, bindDeviceUseCase, getCurrentUserUseCase, loginUseCase, Provider { router },
        emailValidator, passwordValidator, onLoginSuccessListener, messageMapper.get(),
        userDataProvider, pendingRestoreCredentials,
    ) as Executor<LoginIntent, Any, LoginState, LoginEvent, Any>
}
