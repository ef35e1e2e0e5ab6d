package account.delete

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.carbrand.BrandFragment
import com.arkivanov.decompose.defaultComponentContext
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import com.github.terrakok.cicerone.Router
import ru.cyleno.vaglauncher.R

@AndroidEntryPoint
class DeleteAccountFragment : BrandFragment() {
    @Inject
    lateinit var storeFactory: ResponseHolder
    /**
     * Assigned in onCreate; Content reads it, so onCreate must run before the first composition or
     * this access throws.
     */
    private lateinit var component: DeleteAccountComponent
    @Inject
    lateinit var router: Router

    @Composable
    override fun Content(enabled: Boolean, padding: PaddingValues) {
        val state by component.store.stateFlow.collectAsState()
        // Holds dialog visibility, since labels are one-shot events and not part of the store
        // state. Kept only across recomposition, not across recreation.
        val confirmedState = remember { mutableStateOf(false) }
        DeleteAccountContent(
            state = state,
            onAction = component::onIntent,
            modifier = Modifier.padding(padding)
        )
        if (confirmedState.value) {
            showConfirmDialog(
                onDismiss = remember { { confirmedState.value = false } },
                onConfirm = remember(this) {
                    {
                        // Clear the flag before closing so the dialog is not left showing if the
                        // screen stays on top.
                        confirmedState.value = false
                        router.close()
                    }
                }
            )
        }
        // The store asks for the confirmation dialog through a label
        LaunchedEffect(component) {
            // Keyed on component, so collection starts once per component instead of on every
            // recomposition.
            component.store.labels.collectLatest { label ->
                when (label) {
                    DeleteAccountLabel.ShowConfirmation -> confirmedState.value = true
                }
            }
        }
    }

    @Composable
    fun showConfirmDialog(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onConfirm) {
                    Text(text = stringResource(R.string.delete_account_dialog_confirm))
                }
            },
            modifier = modifier,
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(R.string.delete_account_dialog_cancel))
                }
            },
            title = { Text(text = stringResource(R.string.delete_account_dialog_title)) },
            text = { Text(text = stringResource(R.string.delete_account_dialog_message)) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties the component context to the activity's back dispatcher, so back presses reach this
        // component.
        val componentContext = defaultComponentContext(requireActivity().onBackPressedDispatcher)
        // Captured once so the executor lambda and the store factory use the same injected holder.
        val factory = storeFactory
        val firstHandler = HandleContinuation(this, 0)
        val secondHandler = HandleContinuation(this, 1)
        // The executor gets the holder and both handlers, first then second, each time the store
        // asks for one.
        val store = factory.storeFactory.create(
            initialState = DeleteAccountScreenState(),
            executorFactory = { DeleteAccountExecutor(factory, firstHandler, secondHandler) },
            reducer = DeleteAccountReducer()
        )
        component = DeleteAccountComponent(componentContext, store)
    }
}
