package app.inject.fragment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.carbrand.BrandFragment
import app.error.LoginDependencies
import app.error.LoginViewModel
import com.arkivanov.mvikotlin.core.rx.observer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.evtatia.sdk.auth.qrAuth.navigation.AuthScreen

/**
 * The sign-in screen (the settings' AuthFragment): opened from the settings when no user is
 * stored, and after a session ends. Its [LoginViewModel] is made on first use from the injected
 * dependencies.
 */
@AndroidEntryPoint(BrandFragment::class)
internal class InjectedFragment : Hilt_InjectedFragment() {

    @Inject
    lateinit var presenter: LoginDependencies

    val viewModel: Lazy<LoginViewModel> = lazy { LoginViewModel(presenter) }

    @Composable
    override fun Content(isActive: Boolean, padding: PaddingValues) {
        val model = viewModel.value
        val loginState = remember(model) { mutableStateOf(model.state) }
        DisposableEffect(model) {
            val subscription = model.subscribeState(observer(onNext = { loginState.value = it }))
            onDispose { subscription.dispose() }
        }
        val onIntent = remember(model) { { intent: Any? -> model.handleIntent(intent as app.error.LoginIntent) } }
        AuthScreen(Modifier.padding(padding), onIntent, loginState.value, currentComposer, 0)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first: back from the restore screen the session is
        // there.
        viewModel.value.handleIntent(app.error.RestoreSession)
    }
}
