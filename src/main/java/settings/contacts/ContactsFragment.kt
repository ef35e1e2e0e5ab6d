/*
 * Hosts the contacts screen, with Hilt generating the Hilt_ContactsFragment base that extends
 * BrandFragment. Content reads the view model's uiState as Compose state, so each new
 * ContactsScreenState recomposes ContactsScreen, and item clicks and back presses go straight to
 * the view model. Separately, onViewCreated collects one-off events and turns each OpenLink into
 * an ACTION_VIEW intent.
 */
package settings.contacts

import android.content.Intent
import android.net.Uri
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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(BrandFragment::class)
internal class ContactsFragment : Hilt_ContactsFragment() {

    /**
     * viewModels() scopes the instance to this fragment, so loaded contacts survive configuration
     * changes instead of reloading.
     */
    private val viewModel: ContactsViewModel by viewModels()

    @Composable
    override fun Content(isLandscape: Boolean, padding: PaddingValues) {
        val state by viewModel.uiState.collectAsState()
        ContactsScreen(state, viewModel::onItemClick, viewModel::onBackPressed, Modifier, padding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle and paused below STARTED, so events are not
        // handled while the view is stopped or destroyed.
        viewModel.uiEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { event ->
                if (event is OpenLink) {
                    // Events other than OpenLink are ignored.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
