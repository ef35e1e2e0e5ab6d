/*
 * Hosts the delete-account screen. An MVIKotlin store is built in onCreate and holds the screen
 * state, which Content collects and renders through DeleteAccountContent; user intents go back
 * through store.accept. The store asks for confirmation by emitting the ConfirmDeletion label.
 * Content turns that label into a local flag that shows an AlertDialog, and confirming sends
 * DeleteConfirmed back into the store. The store is created in onCreate and disposed in onDestroy,
 * so Content may only run between the two.
 */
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.auth.AuthScreenNavigator
import app.compose.support.AppComposeUtils.Companion.DeleteAccountContent
import app.carbrand.BrandFragment
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import ru.cyleno.vaglauncher.R

/**
 * The delete-account screen, opened from the profile. The server keeps the account pending
 * deletion for a while (it can be restored from sign-in); locally the session ends at once.
 */
@AndroidEntryPoint(BrandFragment::class)
internal class DeleteAccountFragment : Hilt_DeleteAccountFragment() {
    @Inject
    lateinit var storeFactory: DeleteAccountDependencies

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException. Its
     * label type is Any, so Content matches labels by value.
     */
    private lateinit var store: Store<DeleteAccountEvent, DeleteAccountScreenState, Any>

    /**
     * Used by the navigation callbacks handed to AccountStore, which run only after injection has
     * set it.
     */
    @Inject
    lateinit var router: Router

    @Composable
    override fun Content(enabled: Boolean, padding: PaddingValues) {
        // collectAsState subscribes to the store's StateFlow, so each reduced
        // DeleteAccountScreenState recomposes this function.
        val state by store.stateFlow.collectAsState()
        // The dialog flag lives only in composition, not in the store state, so it is not restored
        // after the fragment is recreated.
        val confirmedState = remember { mutableStateOf(false) }
        DeleteAccountContent(
            state = state,
            onIntent = store::accept,
            modifier = Modifier.padding(padding),
            composer = currentComposer, changed = 0
        )
        if (confirmedState.value) {
            // Both callbacks are remembered so the dialog gets stable lambdas across
            // recompositions. onDismiss only hides the dialog and sends nothing to the store.
            showConfirmDialog(
                onDismiss = remember { { confirmedState.value = false } },
                onConfirm = remember(this) {
                    {
                        // Clear the flag before the deletion runs so the dialog is not left
                        // showing while it does.
                        confirmedState.value = false
                        store.accept(DeleteConfirmed)
                    }
                }
            )
        }
        // The store asks for the confirmation dialog through a label
        LaunchedEffect(store) {
            // Keyed on the store, so collection starts once per store instead of on every
            // recomposition.
            store.labels.collectLatest { label ->
                when (label) {
                    // This only sets the flag. The dialog appears on the next recomposition
                    // because confirmedState is snapshot state.
                    ConfirmDeletion -> confirmedState.value = true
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
        val factory = storeFactory
        // The executor factory builds an AccountStore from the injected dependencies.
        // DeleteAccountReducer folds its messages into state, starting from the default
        // DeleteAccountScreenState.
        store = DefaultStoreFactory().create(
            initialState = DeleteAccountScreenState(),
            executorFactory = {
                AccountStore(
                    factory.dispatchers,
                    factory.deleteUserUseCase,
                    factory.onLogoutCleanup,
                    factory.messageMapper,
                    navigation = { router.exit() },
                    // The session is over: leave, then the sign-in screen (kind 1 of NavigationAction).
                    onBack = {
                        router.exit()
                        AuthScreenNavigator(router).open()
                    },
                )
            },
            reducer = DeleteAccountReducer()
        )
    }

    override fun onDestroy() {
        // Releases the store created in onCreate. After this it must not receive intents.
        store.dispose()
        super.onDestroy()
    }
}
