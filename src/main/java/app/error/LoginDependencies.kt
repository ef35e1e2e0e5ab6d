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
import java.util.Optional
import javax.inject.Inject
import javax.inject.Provider
import pelrozo.AtomicHolder
import pelrozo.LoginSuccessListener

/**
 * What the sign-in screen builds its [auth.AuthExecutor] from: the login view model's constructor
 * arguments, held as providers so that opening the screen resolves nothing until the user submits.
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
) {
    /** Nothing else may be bound to listen; then a sign-in only ends in the profile. */
    val onLoginSuccessListener: Provider<LoginSuccessListener> = Provider { listener.orElse(LoginSuccessListener {}) }
}
