package app.auth

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.auth.compose.ChangePasswordContent
import app.carbrand.BrandFragment
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The change-password screen, opened from the profile. A changed password ends the local session
 * (the server revokes the tokens), so on success the screen leaves and the sign-in screen follows.
 */
@AndroidEntryPoint(BrandFragment::class)
internal class ChangePasswordFragment : Hilt_ChangePasswordFragment() {

    @Inject
    lateinit var repository: Router

    @Inject
    lateinit var storeFactory: PasswordFlowDependencies

    private lateinit var store: Store<ChangePasswordEvent, ChangePasswordScreenState, Any>

    internal lateinit var component: ChangePasswordComponent

    @Composable
    override fun Content(
        enabled: Boolean,
        padding: PaddingValues,
    ) {
        ChangePasswordContent(
            state = store.stateFlow.collectAsState().value,
            onIntent = store::accept,
            modifier = Modifier.padding(padding),
        )
        // Keyed on the component, so the labels are collected once per component.
        LaunchedEffect(component) {
            with(ComponentStartLambda(this@ChangePasswordFragment)) { start() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = storeFactory
        store = DefaultStoreFactory().create(
            initialState = ChangePasswordScreenState(),
            // The first commit's executor factory: kind 0 of the merged ActionRunner (ChangePasswordStore's
            // seven arguments from the holder and the two callbacks).
            executorFactory = ActionRunner(factory, NavigationCallback(this, 0), NavigationCallback(this, 1), 0)
                as () -> ChangePasswordStore,
            reducer = ChangePasswordReducer(factory.resourceProvider.get()),
        )
        component = ChangePasswordComponent(store)
    }

    override fun onDestroy() {
        store.dispose()
        super.onDestroy()
    }
}
