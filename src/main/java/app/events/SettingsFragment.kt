package app.events

import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import pelrozo.ViewModelDeps
import app.carbrand.BrandFragment
import app.component.rememberComponentContext
import app.mvi.coroutines.stateFlow
import com.github.terrakok.cicerone.Router
import app.ui.SettingsScreen
import com.bumptech.glide.c_2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EvveRioSettingsFragment : BrandFragment() {

    @Inject
    lateinit var entryPoint: Router

    @Inject
    lateinit var storeFactory: ViewModelDeps

    @Inject
    lateinit var hostHelper: c_2

    private lateinit var component: EmailEnterContent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val componentContext = rememberComponentContext(this, requireActivity().onBackPressedDispatcher)

        // Closing goes through the back dispatcher so that registered back callbacks run first,
        // instead of the screen finishing directly.
        val onClose: () -> Unit = { requireActivity().onBackPressedDispatcher.onBackPressed() }
        val onShowMessage: (String) -> Unit = { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // The executor lambdas call requireActivity and requireContext, which throw if they are
        // invoked after the fragment is detached.
        val store = storeFactory.storeFactory.create(
            initialState = EvveRioSettingsScreenState(),
            executorFactory = { storeFactory.createExecutor(onClose, onShowMessage) },
            reducer = EvveRioSettingsReducer(),
        )
        component = EmailEnterContent(componentContext, store)
    }

    @Composable
    override fun Content(visible: Boolean, paddingValues: PaddingValues) {
        val modifier = Modifier.padding(paddingValues)
        val state by component.store.stateFlow.collectAsState()

        SettingsScreen(
            state = state,
            onIntent = component::onIntent,
            onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            modifier = modifier
        )

        // Keyed on component, so start runs again only when this effect re-enters composition, not
        // on every recomposition.
        LaunchedEffect(component) {
            component.start()
        }
    }
}
