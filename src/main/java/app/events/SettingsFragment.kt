/*
 * Hosts the settings screen. onCreate builds an MVIKotlin store from the injected dependencies,
 * handing its executor a navigation callback and a Toast callback, and onDestroy disposes it.
 * Content collects the store's state flow as Compose state and passes it to EvveRioSettingsScreen,
 * with store::accept as the sink for user intents. Content depends on onCreate having set the
 * store, since reading an unset lateinit throws.
 */
package app.events

import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.carbrand.BrandFragment
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BrandFragment::class)
internal class EvveRioSettingsFragment : Hilt_EvveRioSettingsFragment() {

    @Inject
    lateinit var entryPoint: Router

    @Inject
    lateinit var storeFactory: EvveRioSettingsDependencies

    /**
     * The label type is Nothing, so the store emits no labels, and the executor's one-off effects
     * go through the callbacks passed to it.
     */
    private lateinit var store: Store<Action, EvveRioSettingsScreenState, Nothing>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the box link bought, the purchase screen opens (NavigationCallback mode 1).
        val onOpenPurchase = NavigationCallback(this, 1)
        // requireContext throws if the fragment is detached when the executor calls this.
        val onShowMessage: (String) -> Unit = { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // The executor is passed as a factory lambda so the store creates it itself. The
        // bootstrapper and reducer are passed as ready-built objects.
        store = storeFactory.storeFactory.create(
            initialState = EvveRioSettingsScreenState(),
            executorFactory = { storeFactory.createExecutor(onOpenPurchase, onShowMessage) },
            bootstrapper = storeFactory.createBootstrapper(),
            reducer = EvveRioSettingsReducer(),
        )
    }

    override fun onDestroy() {
        // Disposing stops the store's executor and bootstrapper work before the fragment finishes
        // tearing down.
        store.dispose()
        super.onDestroy()
    }

    @Composable
    override fun Content(visible: Boolean, paddingValues: PaddingValues) {
        val modifier = Modifier.padding(paddingValues)
        val state by store.stateFlow.collectAsState()

        EvveRioSettingsScreen(
            state = state,
            onIntent = store::accept,
            modifier = modifier
        )
    }
}
