package pelrozo

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.composables.RestoreAccountContent
import app.ui.UiHelpers
import app.carbrand.BrandFragment
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import dagger.hilt.android.AndroidEntryPoint
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class PelroZoFragment : BrandFragment() {
    @Inject
    internal lateinit var router: Router

    @Inject
    internal lateinit var storeFactory: ViewModelDeps

    /**
     * Assigned in onCreate. Content reads it, so Content must not run before onCreate.
     */
    internal lateinit var component: PelroZoComponent

    @Composable
    override fun Content(isProgressLayout: Boolean, padding: PaddingValues) {
        val state by component.store.stateFlow.collectAsState()
        RestoreAccountContent(
            state = state,
            onIntent = component::onIntent,
            modifier = Modifier.padding(padding),
        )
        // Keyed on component, so label collection restarts only when the component instance
        // changes.
        LaunchedEffect(component) {
            ObserveComponentContinuation(this@PelroZoFragment)()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing email becomes empty and a missing can_restore defaults to true.
        val args = PelroZoArgs(
            email = requireArguments().getString("email").orEmpty(),
            purgeAfter = requireArguments().getString("purge_after"),
            canRestore = requireArguments().getBoolean("can_restore", true),
        )
        val context = UiHelpers.rememberComponentContext(this, requireActivity().onBackPressedDispatcher)
        val onBack = NavigateAction(this, 0)
        // Both actions call router.back(); kind only distinguishes them.
        val onFinish = NavigateAction(this, 1)
        // A blank or absent purge date gives null. Otherwise it is parsed as an ISO offset
        // date-time and shown as day, full month name and year in the device zone and locale.
        val formattedPurgeDate = args.purgeAfter?.takeIf { it.isNotBlank() }?.let {
            try {
                OffsetDateTime.parse(it).atZoneSameInstant(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.getDefault()))
            } catch (e: Exception) {
                // On a parse failure the first 10 characters of the raw text are shown.
                it.take(10).takeIf { text -> text.isNotEmpty() } ?: it
            }
        }
        // SimpleBootstrapper sends PelroZoActionEvent once at start, which runs
        // executeAction to pick up pending credentials.
        component = PelroZoComponent(
            componentContext = context,
            store = storeFactory.storeFactory.create(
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
                executorFactory = ActionLambda(args, storeFactory, onBack, onFinish),
                reducer = ReportUtils(),
            ),
        )
    }
}
