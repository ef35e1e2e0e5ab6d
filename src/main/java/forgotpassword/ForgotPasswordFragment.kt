/*
 * Builds the forgot-password screen's MVIKotlin store in onCreate, seeding its state with the
 * "email" argument, and wraps the store in a ForgotPasswordComponent. Content collects the store's
 * state to draw the screen, sends user events to store.accept, and starts label observation so
 * that the router handles each label. The store and component are lateinit, so Content works only
 * after onCreate, and the store is disposed in onDestroy.
 */
package forgotpassword

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.carbrand.BrandFragment
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import account.delete.AccountStore

/**
 * The forgot-password screen, opened from sign-in with the address typed there (argument
 * "email"). The server mails the reset link; the screen then shows the server's message.
 */
@AndroidEntryPoint(BrandFragment::class)
internal class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {

    /**
     * Router that receives each store label in ObserveComponentState and that the executor's
     * onBack exits.
     */
    @Inject
    lateinit var injectedDependency: Router

    @Inject
    lateinit var storeFactory: ForgotPasswordDependencies

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    internal lateinit var store: Store<ForgotPasswordEvent, ForgotPasswordScreenState, Any>

    internal lateinit var component: ForgotPasswordComponent

    @Composable
    override fun Content(showContent: Boolean, paddingValues: PaddingValues) {
        val state = store.stateFlow.collectAsState().value
        com.bumptech.glide.d_2.ForgotPasswordScreen(
            state,
            store::accept,
            Modifier.padding(paddingValues),
            currentComposer, 0,
        )
        // Keyed on component, so label collection restarts only for a new component and stops when
        // this composable leaves composition.
        LaunchedEffect(component) {
            ObserveComponentState(fragment = this@ForgotPasswordFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = storeFactory
        val bundle = arguments
        // A missing argument bundle or key gives an empty string, so the screen then starts with a
        // blank email field.
        val email = bundle?.getString(
            "email",
        ).orEmpty()
        // The executorFactory lambda is run by the store factory, not here, and builds the
        // AccountStore whose onBack closes this screen through the router.
        store = DefaultStoreFactory().create(
            initialState = ForgotPasswordScreenState(email, null, false, null, false, null),
            executorFactory = {
                AccountStore(
                    factory.dispatchers,
                    factory.forgotPasswordUseCase,
                    factory.emailValidator,
                    factory.messageMapper,
                    factory.resources,
                    onBack = { injectedDependency.exit() },
                )
            },
            reducer = ForgotPasswordReducer(factory.resources.get()),
        )
        component = ForgotPasswordComponent(store)
    }

    override fun onDestroy() {
        // Releases the store that onCreate built; if the fragment is created again, onCreate
        // builds a new store.
        store.dispose()
        super.onDestroy()
    }
}
