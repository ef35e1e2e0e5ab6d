/*
 * Hosts the refuel edit screen. Content collects the view model's UI state and passes it, with the
 * view model's handlers, to refuelEditScreen; onViewCreated collects one-shot events and leaves
 * the screen through the injected router when one arrives.
 */
package norriria

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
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
import refuelscreen.refuelEditScreen

@AndroidEntryPoint(BrandFragment::class)
internal class NorriRiaFragment : Hilt_NorriRiaFragment() {

    @Inject
    lateinit var router: com.github.terrakok.cicerone.Router

    /**
     * viewModels() scopes the view model to this fragment, so form state survives configuration
     * changes.
     */
    val viewModel: NorriRiaViewModel by viewModels()

    @Composable
    override fun Content(columnVisible: Boolean, padding: PaddingValues) {
        // Delegated state makes Content recompose whenever uiState emits a new snapshot.
        val state by viewModel.uiState.collectAsState()
        refuelEditScreen(
            state = state,
            onLitresChanged = viewModel::onLitresChanged,
            onCostChanged = viewModel::onCostChanged,
            onFuelTypeSelected = viewModel::onFuelTypeSelected,
            onDateChanged = viewModel::onDateChanged,
            onMileageChanged = viewModel::onMileageChanged,
            onNotesChanged = viewModel::onNotesChanged,
            onSave = viewModel::onSaveClick,
            onBack = viewModel::onBackClick,
            modifier = Modifier,
            contentPadding = padding,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle collects only while the view is at least STARTED and restarts
        // collection when it returns there.
        viewModel.events
            .flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED,
            )
            .onEach {
                when (it) {
                    // Either event closes the screen the same way.
                    ActiveState -> router.exit()
                    ScaffoldDefaults -> router.exit()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
