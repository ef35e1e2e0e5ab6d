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
import android.os.Bundle
import androidx.core.os.bundleOf
import auth.AuthExecutor
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import java.util.Optional
import javax.inject.Inject
import javax.inject.Provider
import pelrozo.AtomicHolder
import pelrozo.LoginSuccessListener

/**
 * What the sign-in screen's [LoginViewModel] builds its [AuthExecutor] from: the login view model's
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

    /** The sign-in store's executor; a signed-in user goes on to the profile, an account pending deletion to the restore screen. */
    fun createExecutor() = AuthExecutor(
        dispatchers, loginUseCase, bindDeviceUseCase, getCurrentUserUseCase,
        emailValidator, passwordValidator, onLoginSuccessListener, messageMapper,
        pendingRestoreCredentials, userDataProvider,
        onSuccess = { router.replaceScreen(screen("app.profile.UserProfileFragment")) },
        onRestore = { email, purgeAfter, canRestore ->
            router.navigateTo(
                screen("pelrozo.PelroZoFragment", bundleOf("email" to email, "purge_after" to purgeAfter, "can_restore" to canRestore)),
            )
        },
        onRegister = { router.navigateTo(screen("registration.RegistrationFragment")) },
        onForgotPassword = { email -> router.navigateTo(screen("forgotpassword.ForgotPasswordFragment", bundleOf("email" to email))) },
        onBack = { router.exit() },
    )

    private companion object {
        /**
         * The account screens, made by class name through the activity's fragment factory (as
         * ScreenSpec does), with their arguments.
         */
        fun screen(className: String, args: Bundle? = null) = FragmentScreen(className) { factory ->
            factory.instantiate(LoginDependencies::class.java.classLoader!!, className).apply { arguments = args }
        }
    }
}
