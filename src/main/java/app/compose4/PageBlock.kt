package app.compose4

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.applications.ApplicationsBlockContent
import app.blocks.BlockCallbacks
import app.catalog.WidgetCatalogSource
import app.compose.support.AppComposeUtils
import app.descriptors.PageContext
import app.descriptors.ScreenContract
import app.launcher2.InstalledAppsRepository
import app.layout.BlockSets
import app.layout.BlockType
import app.model2.AndroidWidget
import app.model2.Applications
import app.model2.CarFeature
import app.picker.processPickerIntent
import app.results.ResultCallbacks
import app.settings.WidgetSettings
import app.state.StateCallbacks
import app.widget5.WidgetHostController
import app.widgetbind.CancelReason
import app.widgetbind.PendingWidget
import app.widgetcatalog.WidgetCatalogPicker
import app.widgetcatalog.WidgetCatalogUi
import app.widgetsetup.WidgetBindFlow
import ru.cyleno.vaglauncher.R

/**
 * A single allowed block type for custom pages, e.g. "applications" or "android_widget".
 */
class PageBlock(
    private val provider: dagger.Lazy<*>,
    private val router: dagger.Lazy<*>,
    private val kind: Int
) : ScreenContract {
    val blockType: String
    val titleRes: Int
    val iconRes: Int
    val enabled: Boolean

    init {
        // Kind 1 is the widget block and every other kind is the applications block.
        when (kind) {
            1 -> {
                BlockSets.all
                blockType = "android_widget"
                titleRes = R.string.custom_page_block_widget
                iconRes = R.drawable.ic_screen_grid_44dp
                enabled = true
            }
            else -> {
                BlockSets.all
                blockType = "applications"
                titleRes = R.string.custom_page_block_apps_title
                iconRes = R.drawable.ic_apps
                enabled = true
            }
        }
    }

    override fun getIconRes() = titleRes
    override suspend fun resolve() = BlockType.allTypes

    @androidx.compose.runtime.Composable
    override fun renderContent(r: CarFeature?, modifier: Modifier) {
        // Here only kind 0 is the applications block; every other kind renders as a widget host.
        when (kind) {
            0 -> {
                val appsProvider = provider.get() as InstalledAppsRepository
                // Keyed on this block, so recompositions reuse the same callback object.
                val onEvent = remember(this) { BlockCallbacks(this, 15) }
                ApplicationsBlockContent(r as? Applications, appsProvider, onEvent, modifier)
            }
            else -> AppComposeUtils.WidgetHostContent(r as? AndroidWidget, modifier)
        }
    }
    override fun getKey() = blockType
    override fun isEnabled() = enabled
    @androidx.compose.runtime.Composable
    override fun renderActions(r: CarFeature?, onResult: (Any?) -> Unit, onCancel: () -> Unit) {
        when (kind) {
            0 -> {
                // A missing or non-Applications feature opens the picker with nothing preselected.
                val list = (r as? Applications)?.packageNames ?: emptyList()
                val appsProvider = provider.get() as InstalledAppsRepository
                // Rebuilt only when onResult changes.
                val callback = remember(onResult) { ResultCallbacks(10, onResult) }
                processPickerIntent(appsProvider, list, callback, onCancel, null)
            }
            else -> {
                val catalogUi = provider.get() as WidgetCatalogUi
                val callback = remember(onResult) { ResultCallbacks(13, onResult) }
                val context = LocalContext.current
                // Walk the ContextWrapper chain to find the hosting activity.
                val activity = remember(context) {
                    var current: Context = context
                    while (current !is ComponentActivity && current is ContextWrapper) {
                        current = current.baseContext
                    }
                    // Null when the chain ends without an activity, such as an application
                    // context.
                    current as? ComponentActivity
                }
                if (activity == null) {
                    // onCancel runs once from an effect, not during composition.
                    LaunchedEffect(Unit) { onCancel() }
                } else {
                    // Picking a widget sets pending, which recomposes this branch into the bind
                    // flow; it has no remember key, so it lives as long as this composition.
                    val pending = remember { mutableStateOf<PendingWidget?>(null) }
                    val value = pending.value
                    if (value == null) {
                        val catalogSource = catalogUi.catalogSource.get() as WidgetCatalogSource
                        val settings = catalogUi.settings.get() as WidgetSettings
                        val onPicked = remember { StateCallbacks(pending, 3) }
                        WidgetCatalogPicker(context, catalogSource, settings, onPicked, onCancel, null)
                    } else {
                        val hostController = catalogUi.hostController.get() as WidgetHostController
                        WidgetBindFlow(
                            value,
                            activity,
                            hostController,
                            catalogUi.settings.get() as WidgetSettings,
                            callback,
                            onCancel
                        )
                    }
                }
            }
        }
    }
    override fun bindState(r: CarFeature?) {
        // Only widget blocks hold a host resource, released with USER_CLEARED; applications blocks
        // have nothing to release.
        when (kind) {
            0 -> {}
            else -> {
                (r as? AndroidWidget)?.let {
                    (router.get() as WidgetHostController).releaseWidget(
                        it.appWidgetId,
                        CancelReason.USER_CLEARED
                    )
                }
            }
        }
    }
    override fun getScope(): CarFeature? = null
    override fun getPriority() = iconRes

    @androidx.compose.runtime.Composable
    override fun renderEmpty(r: CarFeature?, onResult: (Any?) -> Unit, onCancel: () -> Unit) {
        when (kind) {
            // The applications block's empty state is the same picker as its actions.
            0 -> renderActions(r, onResult, onCancel)
            else -> {
                val widget = r as? AndroidWidget
                if (widget == null) {
                    // Without a widget there is nothing to configure, so the flow is cancelled
                    // once.
                    LaunchedEffect(Unit) { onCancel() }
                } else {
                    com.bumptech.glide.d_2.m(widget, provider.get() as WidgetCatalogUi, onResult, onCancel)
                }
            }
        }
    }

    /**
     * Always true, whatever the page context holds.
     */
    override fun restore(state: PageContext): Any = true
}
