package app.profile

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.arch.ActionBootstrapper
import app.arch.createComponentContext
import app.arch.createStore
import app.arch.stateFlow
import app.carbrand.BrandFragment
import com.github.terrakok.cicerone.Router
import app.profile.screen.StoreTabs
import app.profile.store.UserProfileReducer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserProfileFragment : BrandFragment() {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var userProfileStoreFactory: UserProfileStoreFactory

    /**
     * Assigned in onCreate; Content reads it without a check, so composition must not start before
     * onCreate has run.
     */
    private lateinit var component: UserProfileComponent

    @Composable
    override fun Content(isLargeScreen: Boolean, padding: PaddingValues) {
        val state = component.store.stateFlow.collectAsState()
        // Held with remember only, so an open dialog is not restored after the view is recreated;
        // it starts closed again.
        var showSexDialog by remember { mutableStateOf(false) }
        StoreTabs(
            state = state.value,
            isLargeScreen = isLargeScreen,
            onIntent = component::onIntent,
            modifier = Modifier.padding(padding)
        )
        if (showSexDialog) {
            // Composed only while showSexDialog is true, so toggling it in onDismiss always closes
            // the dialog.
            showSheet(
                onDismiss = {
                    showSexDialog = !showSexDialog
                },
                content = { checked ->
                    showSexDialog = false
                    component.onIntent(UserProfileEvent.SexDialogConfirmed(checked))
                }
            )
        }
        // Opens the dialog whenever the component asks for it
        LaunchedEffect(component) {
            // Each request only sets the flag, so a request that arrives while the dialog is open
            // changes nothing. The effect is keyed on component, so collection restarts only if
            // component is replaced.
            component.dialogRequests.collect {
                showSexDialog = true
            }
        }
    }

    // Confirmation dialog; the checkbox state is handed to [content] on confirm
    @Composable
    fun showSheet(
        onDismiss: () -> Unit,
        content: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Starts checked each time the dialog enters composition, so confirming without touching
        // the box passes true.
        var isSheetFullScreen by remember { mutableStateOf(true) }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = { content(isSheetFullScreen) }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            },
            title = {
                Text(text = stringResource(R.string.profile_dialog_title))
            },
            text = {
                Checkbox(
                    checked = isSheetFullScreen,
                    onCheckedChange = { isSheetFullScreen = it }
                )
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built on the activity's back dispatcher, the same one onBack below goes through.
        val componentContext = createComponentContext(requireActivity().onBackPressedDispatcher)
        val factory = userProfileStoreFactory
        val onBack: () -> Unit = { requireActivity().onBackPressedDispatcher.onBackPressed() }
        val onOpenAllEdits: () -> Unit = { router.openAllEdits() }
        val onOpenAddCard: () -> Unit = { router.openAddCard() }
        val onEditVehicle: () -> Unit = { router.openVehicleEdit() }
        val reducer = UserProfileReducer(factory.stringResources)
        // The executor is built inside the lambda and captures this fragment's navigation
        // callbacks.
        val store = factory.storeFactory.createStore(
            initialState = UserProfileState(),
            bootstrapper = ActionBootstrapper(UserProfileAction.Init),
            executorFactory = {
                factory.createExecutor(onBack, onOpenAllEdits, onOpenAddCard, onEditVehicle)
            },
            reducer = reducer
        )
        component = UserProfileComponent(componentContext, store)
    }
}
