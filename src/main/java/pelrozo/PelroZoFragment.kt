/*
 * Hosts the restore screen as an MVIKotlin store plus a Compose view. onCreate reads the bundle,
 * formats the purge date and builds the store, whose executor gets the injected providers and two
 * NavigateAction callbacks. Content renders the store's state, sends UI events back through accept
 * and collects labels while composed. onDestroy disposes the store, so the store's lifetime
 * matches the fragment's from onCreate to onDestroy.
 */
package pelrozo

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.carbrand.BrandFragment
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.github.terrakok.cicerone.Router
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import dagger.hilt.android.AndroidEntryPoint
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(BrandFragment::class)
internal class PelroZoFragment : Hilt_PelroZoFragment() {
    @Inject
    internal lateinit var router: Router

    @Inject
    internal lateinit var storeFactory: ViewModelDeps

    /**
     * Set only in onCreate, so Content or onDestroy before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    internal lateinit var store: Store<PelroZoEvent, PelroZoScreenState, Any>

    @Composable
    override fun Content(isProgressLayout: Boolean, padding: PaddingValues) {
        val state by store.stateFlow.collectAsState()
        // Each UI event goes through store.accept to PelroZoStore.executeIntent.
        RestoreAccountContent(
            state = state,
            onIntent = store::accept,
            modifier = Modifier.padding(padding),
        )
        // Keyed on the store, so label collection restarts only when the store instance
        // changes.
        LaunchedEffect(store) {
            ObserveComponentContinuation(this@PelroZoFragment)()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing email becomes an empty string, a missing can_restore defaults to true, and
        // purge_after stays null if absent.
        val args = PelroZoArgs(
            email = requireArguments().getString("email").orEmpty(),
            purgeAfter = requireArguments().getString("purge_after"),
            canRestore = requireArguments().getBoolean("can_restore", true),
        )
        // Kind 0 is handed to the store as onBack and kind 1 as onFinish.
        val onBack = NavigateAction(this, 0)
        val onFinish = NavigateAction(this, 1)
        // A blank or absent value gives null; an ISO offset timestamp is moved to the device's
        // zone and shown as day, full month name and year in the default locale.
        val formattedPurgeDate = args.purgeAfter?.takeIf { it.isNotBlank() }?.let {
            try {
                OffsetDateTime.parse(it).atZoneSameInstant(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.getDefault()))
            } catch (e: Exception) {
                // Unparseable text is shown as at most its first ten characters.
                it.take(10).takeIf { text -> text.isNotEmpty() } ?: it
            }
        }
        // SimpleBootstrapper sends PelroZoActionEvent once at start, which runs
        // executeAction to pick up pending credentials.
        val deps = storeFactory
        // The executorFactory lambda builds a new PelroZoStore from the injected deps each time
        // the store is created; the initial state starts with an empty password, loading off and
        // no errors.
        store = DefaultStoreFactory().create(
                initialState = PelroZoScreenState(
                    email = args.email,
                    purgeAfterFormatted = formattedPurgeDate,
                    canRestore = args.canRestore,
                    needPasswordInput = false,
                    password = "",
                    passwordFieldError = null,
                    isLoading = false,
                    errorMessage = null,
                ),
                bootstrapper = SimpleBootstrapper(PelroZoActionEvent),
                executorFactory = {
                    PelroZoStore(
                        args, deps.dispatchers, deps.restoreAccountUseCase, deps.bindDeviceUseCase,
                        deps.onLoginSuccessListener, deps.passwordValidator, deps.pendingRestoreCredentials,
                        deps.messageMapper, deps.resourceProvider, onBack, onFinish,
                    )
                },
                reducer = PelroZoReducer(),
            )
    }

    override fun onDestroy() {
        // Disposal cancels the executor's coroutine scope, so an unfinished restore stops with the
        // fragment.
        store.dispose()
        super.onDestroy()
    }
}
