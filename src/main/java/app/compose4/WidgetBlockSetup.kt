package app.compose4

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsTracker
import app.concurrency.AppDispatchers
import app.model2.AndroidWidget
import app.model2.CarFeature
import app.widget2.WidgetCatalogEntry
import app.widget3.PendingRequest
import app.widget3.ResultContinuationCallback
import app.widget3.WidgetBinder
import app.widget3.WidgetConfigureBridge
import app.widget4.CatalogLoader
import app.widget4.CatalogState
import app.widget4.LoadedCatalog
import app.widget4.WidgetCatalogUi
import app.widget5.WidgetHostController
import kotlin.jvm.internal.Ref.ObjectRef
import ru.cyleno.vaglauncher.R

/**
 * The widget block's catalog: the installed providers the head unit can host, each with its
 * preview; a tap hands its entry to [onPicked].
 */
@Composable
fun WidgetCatalogPicker(
    loader: CatalogLoader,
    dispatchers: AppDispatchers,
    onPicked: (WidgetCatalogEntry) -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current
    val state by produceState<CatalogState?>(null, loader) { value = loader.load() }
    Column {
        when (val catalog = state) {
            null -> CircularProgressIndicator()
            // A catalog holds a few dozen providers at most: one scrolling column.
            is LoadedCatalog -> Column(Modifier.heightIn(max = 360.dp).verticalScroll(rememberScrollState())) {
                catalog.snapshot.entries.forEach { entry ->
                    WidgetCatalogUi.WidgetItem(
                        entry,
                        catalog.snapshot.providerById[entry.provider],
                        context,
                        dispatchers,
                        onClick = { onPicked(entry) },
                    )
                }
            }
            else -> Text(stringResource(R.string.custom_page_widget_catalog_empty))
        }
        TextButton(onClick = onCancel, content = CancelButtonContent)
    }
}

/**
 * Binds the picked [entry] (consent dialog and configure activity through [activity]'s result
 * registry) and ends in [onResult] with the placed widget, or [onCancel].
 */
@Composable
fun WidgetBindFlow(
    entry: WidgetCatalogEntry,
    activity: ComponentActivity,
    hostController: WidgetHostController,
    analytics: AnalyticsTracker,
    onResult: (CarFeature) -> Unit,
    onCancel: () -> Unit,
) {
    val binder = rememberWidgetBinder(activity, hostController, analytics)
    LaunchedEffect(entry) {
        val widget = binder.bind(entry, activity)
        if (widget != null) onResult(widget) else onCancel()
    }
    CircularProgressIndicator()
}

/**
 * The configure activity of a placed widget again: [onResult] with the same widget when it
 * returns RESULT_OK, else [onCancel] (the widget stays as it was).
 */
@Composable
fun WidgetReconfigureFlow(
    widget: AndroidWidget,
    activity: ComponentActivity,
    hostController: WidgetHostController,
    analytics: AnalyticsTracker,
    onResult: (CarFeature) -> Unit,
    onCancel: () -> Unit,
) {
    val binder = rememberWidgetBinder(activity, hostController, analytics)
    LaunchedEffect(widget) {
        if (binder.reconfigure(widget, activity)) onResult(widget) else onCancel()
    }
    CircularProgressIndicator()
}

/** A [WidgetBinder] whose consent and configure results come through [activity]'s registry while composed. */
@Composable
private fun rememberWidgetBinder(
    activity: ComponentActivity,
    hostController: WidgetHostController,
    analytics: AnalyticsTracker,
): WidgetBinder {
    val binder = remember(activity) {
        val registry = activity.activityResultRegistry
        val consentHolder = ObjectRef<Any?>()
        val consentLauncher = registry.register(
            "custom_page_widget_bind", ActivityResultContracts.StartActivityForResult(), ResultContinuationCallback(consentHolder, 0)
        )
        val consent = PendingRequest(consentLauncher).also { consentHolder.element = it }
        val configureHolder = ObjectRef<Any?>()
        val configureContract = ActivityResultContracts.StartActivityForResult()
        val configureLauncher = registry.register("custom_page_widget_configure", configureContract, ResultContinuationCallback(configureHolder, 1))
        val bridge = WidgetConfigureBridge(registry, "custom_page_widget_configure", configureContract)
            .also { configureHolder.element = it }
        Triple(WidgetBinder(hostController, analytics, consent, bridge), consentLauncher, configureLauncher)
    }
    DisposableEffect(binder) {
        onDispose {
            binder.second.unregister()
            binder.third.unregister()
        }
    }
    return binder.first
}

