/*
 * Hosts the add-purchase screen in Compose: the current state from the view model drives
 * AddPurchaseContent, and each event the view model emits is shown as a short toast.
 */
package app.addpurchase

import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.carbrand.BrandFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment-хост для AddPurchase UI — рисует [AddPurchaseContent] и показывает
 * тосты из событий [AddPurchaseViewModel].
 */
@AndroidEntryPoint(BrandFragment::class)
internal class AddPurchaseFragment : Hilt_AddPurchaseFragment() {

    private val viewModel: AddPurchaseViewModel by viewModels()

    @Composable
    override fun Content(visible: Boolean, padding: PaddingValues) {
        // Recomposes Content whenever the view model publishes a new state.
        val state by viewModel.state.collectAsState()
        AddPurchaseContent(
            state = state,
            viewModel = viewModel,
            modifier = Modifier
                .padding(padding)
        )

        // Keyed on the view model, so recomposition does not restart the collector; it stops when
        // Content leaves composition.
        LaunchedEffect(viewModel) {
            viewModel.events.collect { event ->
                Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
