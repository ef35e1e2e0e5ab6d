package app.flow3

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.descriptors.DescriptorRegistry
import app.donations.PurchaseScreen
import app.refuel2.FragmentFactoryProvider
import app.router.MapEditorFragmentNavigator
import app.ui.helpers.FragmentCreator
import app.viewmodel.KryptoDependencies
import com.arkivanov.decompose.defaultComponentContext
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

class CustomPageFragment : BaseComposeFragment() {

    @Inject lateinit var storeFactory: KryptoDependencies
    @Inject lateinit var blockRegistry: DescriptorRegistry
    @Inject lateinit var router: MapEditorFragmentNavigator
    @Inject lateinit var donationsNavigationApi: com.bumptech.glide.c_2

    /**
     * Set in onCreate; Screen reads it, so composition must not start earlier.
     */
    private lateinit var component: CustomPageComponent

    @Composable
    override fun Screen(visible: Boolean, padding: PaddingValues) {
        val state by component.store.stateFlow.collectAsState()

        // Lock state comes from the component, separately from the store state.
        val editingLocked by component.editingLocked.collectAsState()

        com.bumptech.glide.e_2.a(
            state,
            editingLocked,
            blockRegistry,
            component::onIntent,
            Modifier
        )

        // Keyed on component, so collection restarts only when the component changes.
        // collectLatest cancels a label's handling when a newer one arrives.
        LaunchedEffect(component) {
            component.store.labels.collectLatest { label ->
                when (label) {
                    is CustomPageLabel.FileWriter2 -> showToast(label.text)
                    CustomPageLabel.OpenAuthorization -> router.navigateTo(
                        FragmentFactoryProvider(FragmentCreator(5))
                    )
                    // The purchase screen is the one the donations navigation offers.
                    is CanTraceRunningState -> router.navigateTo(
                        donationsNavigationApi.let { PurchaseScreen(label.productId, 0) }
                    )
                    // This label needs no action on this screen.
                    CanTraceState -> Unit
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

        // A new store is built on every onCreate, starting from an empty ParkingViewModel with no
        // bootstrapper.
        val store = storeFactory.imageManager.create(
            initialState = ParkingViewModel(),
            bootstrapper = null,
            executorFactory = CustomPageInitializer(pageId, storeFactory),
            reducer = CustomPageReducer()
        )
        component = CustomPageComponent(componentContext, store)
    }
}
