package app.inject.fragment

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import app.analytics.LoginReducer
import app.carbrand.BrandFragment
import app.error.LoginDependencies
import app.error.LoginIntent
import app.error.LoginState
import auth.AuthExecutor
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The sign-in screen (the settings' AuthFragment): opened from the settings when no user is
 * stored, and after a session ends. A signed-in user goes on to the profile; an account pending
 * deletion to the restore screen.
 */
@AndroidEntryPoint(BrandFragment::class)
internal class InjectedFragment : Hilt_InjectedFragment() {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var presenter: LoginDependencies

    private lateinit var store: Store<LoginIntent, LoginState, Any>

    @Composable
    override fun Content(isActive: Boolean, padding: PaddingValues) {
        val loginState = store.stateFlow.collectAsState().value
        app.error.LoginContent(loginState, store::accept, Modifier.padding(padding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deps = presenter
        store = DefaultStoreFactory().create(
            initialState = LoginState(
                email = "",
                password = "",
                isLoading = false,
                errorMessage = null,
                emailFieldError = null,
                passwordFieldError = null
            ),
            executorFactory = {
                AuthExecutor(
                    deps.dispatchers, deps.loginUseCase, deps.bindDeviceUseCase, deps.getCurrentUserUseCase,
                    deps.emailValidator, deps.passwordValidator, deps.onLoginSuccessListener, deps.messageMapper,
                    deps.pendingRestoreCredentials, deps.userDataProvider,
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
            },
            reducer = LoginReducer(deps.resources),
        )
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first: back from the restore screen the session is
        // there.
        store.accept(app.error.RestoreSession)
    }

    override fun onDestroy() {
        store.dispose()
        super.onDestroy()
    }

    private companion object {
        /**
         * The account screens, made by class name through the activity's fragment factory (as
         * ScreenSpec does), with their arguments.
         */
        fun screen(className: String, args: Bundle? = null) = FragmentScreen(className) { factory ->
            factory.instantiate(InjectedFragment::class.java.classLoader!!, className).apply { arguments = args }
        }
    }
}
