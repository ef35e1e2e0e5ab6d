package app.flow3

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.auth.AuthScreenNavigator
import app.carbrand.BrandFragment
import app.descriptors.DescriptorRegistry
import com.arkivanov.decompose.defaultComponentContext
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import ru.cyleno.vaglauncher.R

/**
 * A custom home page and its editor: the page's panels with their blocks; a tap on an empty panel
 * opens the block picker, on a filled one its actions, a long press its settings.
 */
@AndroidEntryPoint(BrandFragment::class)
internal class CustomPageFragment : Hilt_CustomPageFragment() {

    @Inject lateinit var storeFactory: CustomPageStoreDependencies
    @Inject lateinit var blockRegistry: DescriptorRegistry
    @Inject lateinit var router: Router

    /**
     * Set in onCreate; Content reads it, so composition must not start earlier.
     */
    private lateinit var component: CustomPageComponent

    @Composable
    override fun Content(visible: Boolean, padding: PaddingValues) {
        val state by component.store.stateFlow.collectAsState()

        // Lock state comes from the component, separately from the store state.
        val editingLocked by component.editingLocked.collectAsState()

        CustomPageScreen(
            state,
            editingLocked,
            blockRegistry,
            component::onIntent,
            Modifier.padding(padding)
        )

        // Keyed on component, so collection restarts only when the component changes.
        // collectLatest cancels a label's handling when a newer one arrives.
        LaunchedEffect(component) {
            component.store.labels.collectLatest { label ->
                when (label) {
                    is CustomPageLabel.FileWriter2 -> showToast(label.text)
                    CustomPageLabel.OpenAuthorization -> AuthScreenNavigator(router).open()
                    // The purchase screen: the donations part's products, made by class name.
                    is CustomPageLabel.OpenPurchase -> router.navigateTo(
                        FragmentScreen("donations.DonationFragment") { it.instantiate(CustomPageFragment::class.java.classLoader!!, "donations.DonationFragment") },
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The component's back handling is tied to the activity's back-press dispatcher.
        val componentContext = defaultComponentContext(requireActivity().onBackPressedDispatcher)

        // requireArguments throws without arguments, and getLong yields 0 when "page_id" is
        // absent.
        val pageId = requireArguments().getLong("page_id")

        // A new store is built on every onCreate, starting from an empty state with no
        // bootstrapper; the component asks for the first load.
        val store = storeFactory.storeFactory.create(
            initialState = CustomPageState(),
            bootstrapper = null,
            executorFactory = CustomPageInitializer(pageId, storeFactory),
            reducer = CustomPageReducer()
        )
        component = CustomPageComponent(componentContext, store)
    }
}
