package forgotpassword

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.component.rememberComponentContext
import app.mvi.stateFlow
import com.github.terrakok.cicerone.Router
import app.store.getOrCreateStore
import app.ui.ComposeScreenEntry
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.image.decode.DispatchFunction
import profile.store.ForgotPasswordStore

@AndroidEntryPoint
internal class ForgotPasswordFragment : ComposeScreenEntry() {

    @Inject
    lateinit var injectedDependency: Router

    @Inject
    lateinit var storeFactory: DispatchFunction

    internal lateinit var component: ForgotPasswordComponent

    @Composable
    override fun ComposerCompanion(isActive: Boolean, padding: PaddingValues) {
        val state = component.store.stateFlow.collectAsState().value
        com.bumptech.glide.f(
            state,
            component::onIntent,
            Modifier.padding(padding),
        )
        // Keyed on component, so label collection restarts only for a new component instance and
        // stops when this composable leaves composition.
        LaunchedEffect(component) {
            ObserveComponentState(fragment = this@ForgotPasswordFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val componentContext = rememberComponentContext(
            fragment = this@ForgotPasswordFragment,
            backDispatcher = requireActivity().onBackPressedDispatcher,
        )
        val factory = storeFactory
        val bundle = arguments
        // A missing argument bundle or email key yields an empty string, never null.
        val email = bundle?.getString(
            "email",
        ).orEmpty()
        // The store is given this callback to pop this screen off the parent back stack.
        val onResetSent: () -> Unit = { parentFragmentManager.popBackStack() }
        val store = getOrCreateStore(
            factory.factory,
            ForgotPasswordScreenState(email, null, false, null, false, null),
            null,
            { ForgotPasswordStore(factory, onResetSent) },
            ru.evtatia.sdk.auth.location.di.a_2(factory.resources),
        )
        // component is lateinit, so any read before this assignment throws.
        component = ForgotPasswordComponent(componentContext, store)
    }
}
