package app.checkout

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
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The price history of one fuel type (ScreenFactory kind 1 opens it with arg_fuel_id and
 * arg_fuel_name from the fuel types list).
 */
@AndroidEntryPoint(BrandFragment::class)
internal class CheckoutFragment : Hilt_CheckoutFragment() {

    @Inject
    lateinit var router: Router

    val viewModel: FuelPriceHistoryViewModel by viewModels()

    @Composable
    override fun Content(flag: Boolean, padding: PaddingValues) {
        val state by viewModel.uiState.collectAsState()
        // The back handler is a bound reference, remembered per view model instance.
        FuelPriceHistoryScreen(state, viewModel::onBackClick, Modifier, padding)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Effects are collected only while the view lifecycle is at least STARTED, and the
        // collection is tied to the view's scope, so it ends with the view, not the fragment.
        viewModel.eventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(NavigationEffect(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
