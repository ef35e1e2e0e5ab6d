/*
 * Hosts the fuel types screen in a Hilt-injected fragment. Content draws FuelTypesScreen from the
 * view model's uiState and passes every button callback straight to a view-model method reference.
 * One-shot events from viewModel.event are collected in onViewCreated and sent to handleAction,
 * which turns each one into a toast.
 */
package app.ui.compose3

import com.github.terrakok.cicerone.Router
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import androidx.compose.foundation.layout.PaddingValues
import app.carbrand.BrandFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(BrandFragment::class)
internal class FuelTypesFragment : Hilt_FuelTypesFragment() {

    @Inject
    lateinit var navigator: Router

    val viewModel: FuelTypeViewModel by viewModels()

    @Composable
    override fun Content(isDarkTheme: Boolean, padding: PaddingValues) {
        // collectAsState subscribes during composition, so each new uiState value recomposes the
        // screen with it.
        FuelTypesScreen(
            state = viewModel.uiState.collectAsState().value,
            onAddClick = viewModel::onAddClick,
            onEditClick = viewModel::onEditClick,
            onDeleteClick = viewModel::onDeleteClick,
            onPriceHistoryClick = viewModel::onPriceHistoryClick,
            onSetDefaultClick = viewModel::onSetDefaultClick,
            onBackClick = viewModel::onBackClick,
            padding = padding,
            modifier = Modifier
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection follows the view's lifecycle, not the fragment's: it pauses below STARTED,
        // resumes on return and ends when the view is destroyed, so no toast is raised while the
        // view is stopped.
        viewModel.event
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { handleAction(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** A read of the list that failed is said once, as a toast; the list keeps what it showed. */
    private fun handleAction(action: ShowError) {
        showToast(action.message)
    }
}
