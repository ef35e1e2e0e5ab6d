/*
 * Hosts the fuel form screen: it renders the view model's state through a composable and passes
 * each user input to the matching view model method. One-shot events from the view model are
 * collected separately and turned into navigation by the event handler, which uses the injected
 * router.
 */
package app.ixderia

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.carbrand.BrandFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.github.terrakok.cicerone.Router as AppRouter
import ui.IxdeRiaScreen

@AndroidEntryPoint(BrandFragment::class)
internal class IxdeRiaFragment : Hilt_IxdeRiaFragment() {

    @Inject
    lateinit var router: AppRouter

    private val viewModel: IxdeRiaViewModel by viewModels()

    @Composable
    override fun Content(isLandscape: Boolean, padding: PaddingValues) {
        val modifier = Modifier

        // Each new state value causes the screen to recompose.
        val uiState by viewModel.state.collectAsState()
        IxdeRiaScreen(
            state = uiState,
            onNameChanged = { viewModel.onNameChanged(it) },
            onPriceChanged = { viewModel.onPriceChanged(it) },
            onGasStationChanged = { viewModel.onGasStationChanged(it) },
            onSaveClick = { viewModel.onSaveClick() },
            onBackClick = { viewModel.onBackClick() },
            modifier = modifier.padding(padding),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the view is at least STARTED and starts again when the view
        // returns to that state.
        val effects = viewModel.events.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED,
        )

        // A new handler is created for each event, and the collection is tied to the view's
        // lifecycle scope, so it ends when the view is destroyed.
        effects
            .onEach { effect ->
                IxdeRiaEventHandler(
                    fragment = this,
                ).handle(effect)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
