/*
 * Defines one custom-page block type whose behaviour is chosen by the integer kind. The two
 * dagger.Lazy dependencies are untyped and cast where they are used: for kind 0 the provider is an
 * InstalledAppsRepository, and otherwise the provider holds WidgetBlockServices and the router a
 * WidgetHostController. The widget branch of renderActions runs a picker step and then a bind
 * step, renderEmpty reconfigures an existing widget, and bindState releases the widget's host id.
 * When no hosting activity is found, both widget flows hand off to a continuation run from a
 * LaunchedEffect.
 */
package app.compose4

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.analytics.AnalyticsTracker
import app.concurrency.AppDispatchers
import app.descriptors.ScreenContract
import app.launcher2.InstalledAppsRepository
import app.model2.AndroidWidget
import app.model2.Applications
import app.model2.CarFeature
import app.widget2.WidgetCatalogEntry
import app.compose.support.AppComposeUtils
import app.widget2.WidgetReleaseReason
import app.widget4.AddFlowContinuation
import app.widget4.CatalogLoader
import app.widget4.ReconfigureFlowContinuation
import app.widget5.WidgetHostController
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * What the widget block works with: the catalog of installed providers and the launcher's widget
 * host, with the analytics its bind flow reports to.
 */
class WidgetBlockServices(
    val catalogLoader: CatalogLoader,
    val dispatchers: AppDispatchers,
    val analytics: AnalyticsTracker,
)

/**
 * A single allowed block type for custom pages, e.g. "applications" or "android_widget".
 */
class PageBlock(
    private val provider: dagger.Lazy<*>,
    private val router: dagger.Lazy<*>,
    private val kind: Int
) : ScreenContract {
    override val key: String
    override val titleRes: Int
    override val iconRes: Int
    override val isEnabled: Boolean

    init {
        // Only kind 1 selects the widget metadata; every other value, including 0, gets the
        // applications metadata.
        when (kind) {
            1 -> {
                key = "android_widget"
                titleRes = R.string.custom_page_block_widget
                iconRes = R.drawable.ic_screen_grid_44dp
                isEnabled = true
            }
            else -> {
                key = "applications"
                titleRes = R.string.custom_page_block_apps_title
                iconRes = R.drawable.ic_screen_grid_44dp
                isEnabled = true
            }
        }
    }

    /** Both blocks are set up after they are picked, so neither has a config of its own. */
    override val scope: CarFeature? get() = null

    /**
     * Always yields null, so nothing is loaded ahead of rendering.
     */
    override suspend fun resolve(): Any? = null

    @Composable
    override fun renderContent(state: CarFeature, modifier: Modifier) {
        // Here only kind 0 takes the applications branch and every other value takes the widget
        // host, so the provider cast has to match kind.
        when (kind) {
            0 -> {
                val appsProvider = provider.get() as InstalledAppsRepository
                // A state of another type reaches the content as null instead of failing the cast.
                ApplicationsBlockContent(state as? Applications, appsProvider, modifier)
            }
            else -> AppComposeUtils.WidgetHostContent(state as? AndroidWidget, modifier, currentComposer, 0)
        }
    }

    @Composable
    override fun renderActions(state: CarFeature?, onResult: (CarFeature) -> Unit, onCancel: () -> Unit) {
        when (kind) {
            0 -> {
                // Starts from the packages already chosen, or from an empty list when the state is
                // null or is not Applications.
                val list = (state as? Applications)?.packageNames ?: emptyList()
                val appsProvider = provider.get() as InstalledAppsRepository
                processPickerIntent(appsProvider, list, onResult, onCancel)
            }
            else -> {
                // For widget kinds the provider must hold WidgetBlockServices; any other type
                // throws ClassCastException here.
                val services = provider.get() as WidgetBlockServices
                val context = LocalContext.current
                // Walk the ContextWrapper chain to find the hosting activity.
                val activity = remember(context) {
                    var current: Context = context
                    while (current !is ComponentActivity && current is ContextWrapper) {
                        current = current.baseContext
                    }
                    // Null when the chain ends at a non-wrapper context without reaching a
                    // ComponentActivity; remember keyed on context means the walk only reruns when
                    // the context changes.
                    current as? ComponentActivity
                }
                if (activity == null) {
                    // onCancel runs once from an effect, not during composition.
                    // The first commit's AddFlow step, AddFlowContinuation (logs, then cancels), handed on as
                    // the suspend block it is at run time.
                    @Suppress("UNCHECKED_CAST")
                    LaunchedEffect(Unit, block = AddFlowContinuation(onCancel, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    // Holds the catalog entry the user picked, and null means the picker step is
                    // still showing; it lasts only while this composable stays in composition.
                    val pending = remember { mutableStateOf<WidgetCatalogEntry?>(null) }
                    val value = pending.value
                    if (value == null) {
                        // Picking an entry writes pending, which recomposes into the bind flow
                        // below; onCancel is passed to the picker unchanged.
                        WidgetCatalogPicker(services.catalogLoader, services.dispatchers, { pending.value = it }, onCancel)
                    } else {
                        val hostController = router.get() as WidgetHostController
                        // Bind results and cancellations go straight to the caller's callbacks,
                        // and pending is not reset here.
                        WidgetBindFlow(value, activity, hostController, services.analytics, onResult, onCancel)
                    }
                }
            }
        }
    }

    override fun bindState(state: CarFeature) {
        // Only widget blocks hold a host resource, released when the user clears the panel;
        // applications blocks have nothing to release.
        when (kind) {
            0 -> {}
            else -> {
                (state as? AndroidWidget)?.let {
                    (router.get() as WidgetHostController).releaseAppWidgetId(
                        it.appWidgetId,
                        WidgetReleaseReason.USER_CLEARED
                    )
                }
            }
        }
    }

    @Composable
    override fun renderEmpty(state: CarFeature?, onResult: (CarFeature) -> Unit, onCancel: () -> Unit) {
        when (kind) {
            // An empty applications block reopens the same package picker that renderActions
            // shows.
            0 -> renderActions(state, onResult, onCancel)
            else -> {
                val widget = state as? AndroidWidget
                if (widget == null) {
                    // Without an existing widget there is nothing to reconfigure, so the block
                    // cancels once from an effect keyed on Unit.
                    LaunchedEffect(Unit) { onCancel() }
                } else {
                    val services = provider.get() as WidgetBlockServices
                    // Same context walk as in renderActions, but it is not remembered, so it runs
                    // again on every recomposition.
                    val activity = LocalContext.current.let { context ->
                        var current: Context = context
                        while (current !is ComponentActivity && current is ContextWrapper) current = current.baseContext
                        current as? ComponentActivity
                    }
                    if (activity == null) {
                        // The first commit's ReconfigureFlow step, ReconfigureFlowContinuation.
                        @Suppress("UNCHECKED_CAST")
                        LaunchedEffect(Unit, block = ReconfigureFlowContinuation(widget, onCancel, null) as suspend CoroutineScope.() -> Unit)
                    } else {
                        // Reconfigures the existing widget with the same analytics and host
                        // controller that the bind flow uses.
                        WidgetReconfigureFlow(widget, activity, router.get() as WidgetHostController, services.analytics, onResult, onCancel)
                    }
                }
            }
        }
    }

    /**
     * Always reports success.
     */
    override suspend fun restore(): Boolean = true

    private companion object {
        const val TAG = "WidgetCatalogUi"
    }
}
