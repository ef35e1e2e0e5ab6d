package indicator

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsTracker
import app.canbus.diagnostics.MetricValue
import app.evverio.metric.CatalogRepository
import app.marker.TelemetryController
import app.marker.TelemetryState
import app.payment.FileWriter2
import app.payment.WallpaperOption
import app.payment2.PaymentsHost
import app.concurrency.AppDispatchers
import app.launcher2.InstalledAppsRepository
import app.resources.StringResources
import app.settings5.SettingsStore
import app.state2.CanEventProvider
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.ActivityScreen
import app.launcher.CanBusEventFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.IndicatorType
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import ru.cyleno.vaglauncher.view.CanDataIndicatorView
import vehicle.display.DisplayFormattable

/**
 * Drives one CAN data indicator slot (one [CanDataIndicatorView]): loads what the slot shows from
 * the settings under the view's tag, renders it while the view is attached, and saves a new
 * choice. A slot keeps its type under the tag itself and its second choice (the application's
 * package, the box metric's key) under "<tag>_app" and "<tag>_evverio_metric" (the names the
 * logout clean-up clears).
 */
class IndicatorController(
    val canBusEventsProvider: dagger.Lazy<CanEventProvider>,
    val canBusEventFilter: dagger.Lazy<CanBusEventFilter>,
    val applicationsProvider: dagger.Lazy<InstalledAppsRepository>,
    val router: dagger.Lazy<Router>,
    val infoStorage: dagger.Lazy<SettingsStore>,
    val dispatchers: AppDispatchers,
    val eventTracker: dagger.Lazy<AnalyticsTracker>,
    val resourceProvider: dagger.Lazy<StringResources>,
    val paymentsFlowFacade: dagger.Lazy<PaymentsHost>,
    val telemetryController: dagger.Lazy<TelemetryController>,
    val evveRioMetricsCatalog: dagger.Lazy<CatalogRepository>,
) {

    var indicatorView: CanDataIndicatorView? = null

    /** The collector of [selected]; started once, on the first attach. */
    var observeJob: Job? = null

    /** Renders the current choice; cancelled when the view is detached, restarted on attach. */
    var updateJob: Job? = null

    /**
     * The slot's tag and choice. A new value restarts the rendering, so a choice saved from the
     * dialog shows at once.
     */
    private val selected = MutableStateFlow<Slot?>(null)

    val selectedState: IndicatorType?
        get() = selected.value?.type

    /**
     * SupervisorJob keeps one failing child from cancelling the whole scope. Children run on the
     * main dispatcher, where the view is touched.
     */
    val scope: CoroutineScope by lazy { CoroutineScope(dispatchers.main + SupervisorJob()) }

    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    suspend fun loadState(tag: String) {
        val store = infoStorage.get()
        val type = IndicatorType.fromKey(store.readString(tag))
        val extra = when (type) {
            IndicatorType.APPLICATION -> store.readString("${tag}_app")
            IndicatorType.EVVERIO_METRIC -> store.readString("${tag}_evverio_metric")
            else -> null
        }
        // The same choice as before still restarts the rendering: the view may have been
        // detached and its update job cancelled.
        selected.value = Slot(tag, type, extra, selected.value?.generation?.plus(1) ?: 0)
    }

    suspend fun modifyState(tag: String, type: IndicatorType?, extra: String? = null) {
        Logger.i(TAG, "Indicator $tag set to ${type?.name}")
        val store = infoStorage.get()
        store.writePref(tag, type?.key)
        when (type) {
            IndicatorType.APPLICATION -> store.writePref("${tag}_app", extra)
            IndicatorType.EVVERIO_METRIC -> store.writePref("${tag}_evverio_metric", extra)
            else -> Unit
        }
        selected.value = Slot(tag, type, extra, selected.value?.generation?.plus(1) ?: 0)
    }

    suspend fun observeData() {
        observeJob = scope.launch {
            selected.filterNotNull().collectLatest { slot ->
                updateJob?.cancel()
                updateJob = render(slot)
            }
        }
    }

    /** Opens the slot's application; a package that has no launcher entry any more does nothing. */
    suspend fun openApplication(tag: String) {
        val packageName = infoStorage.get().readString("${tag}_app") ?: return
        val context = indicatorView?.context ?: return
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent == null) {
            Logger.w(TAG, "Cannot open $packageName: no launch intent")
            return
        }
        router.get().navigateTo(ActivityScreen(packageName) { intent })
    }

    /** Shows the slot again from its saved choice (a tap on a box metric asks for a fresh value). */
    suspend fun refreshIndicator() {
        val tag = selected.value?.tag ?: return
        loadState(tag)
    }

    private fun render(slot: Slot): Job? {
        val view = indicatorView ?: return null
        val type = slot.type
        val eventClass = type?.eventClass
        return when {
            type == null -> {
                view.showEmpty()
                null
            }

            type == IndicatorType.APPLICATION -> {
                val icon = slot.extra?.let { applicationsProvider.get().getIcon(it) }
                if (icon == null) view.showEmpty() else view.showDrawable(icon.mutate())
                null
            }

            type == IndicatorType.EVVERIO_METRIC -> launchInScope { showBoxMetric(view, type, slot.extra) }

            eventClass != null -> {
                val resources = resourceProvider.get()
                val tint = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.white))
                // A value not yet received shows the empty slot with the type's icon; every later
                // event of the class replaces the text.
                canBusEventsProvider.get().getStateFlow(eventClass)
                    .map { event -> (event as? DisplayFormattable)?.format(resources) }
                    .onEach { text -> view.showValue(type.iconRes, text ?: view.resources.getString(R.string.empty_value), tint) }
                    .launchIn(scope)
            }

            else -> {
                // The exhaust flap has no CAN value of its own here: the slot shows its type's icon
                // until its source reports.
                view.showValue(type.iconRes, view.resources.getString(R.string.empty_value), null)
                null
            }
        }
    }

    /**
     * A box metric is a paid feature: without access the slot stays empty (the payments host has
     * already raised its own prompt). With access, each live reading of the box shows the metric's
     * value with its unit; a reading kept while the box is briefly silent leaves the text as it is,
     * and a lost box shows the empty value.
     */
    private suspend fun showBoxMetric(view: CanDataIndicatorView, type: IndicatorType, key: String?) {
        val empty = view.resources.getString(R.string.empty_value)
        view.showValue(type.iconRes, empty, null)
        if (paymentsFlowFacade.get().reportOutcome(WallpaperOption.EVVERIO_INTEGRATION) != FileWriter2) return
        if (key == null) return
        // The catalogue is the one the box's poller refreshes from the box itself.
        val catalog = evveRioMetricsCatalog.get()
        val tint = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.white))
        telemetryController.get().state.collect { state ->
            when (state) {
                is TelemetryState.Live -> {
                    // The catalogue may arrive after the first reading (the poller fetches it).
                    val descriptor = catalog.getCategories().firstOrNull { it.key() == key }
                    val value = descriptor?.let { d ->
                        state.telemetry.blocks.values.asSequence()
                            .flatMap { it.metrics.asSequence() }
                            .filterIsInstance<MetricValue>()
                            .firstOrNull { it.id == d.typeId }
                    }
                    view.showValue(type.iconRes, value?.let { formatMetric(it, catalog) } ?: empty, tint)
                }
                is TelemetryState.Stale -> Unit
                TelemetryState.Baseline -> view.showValue(type.iconRes, empty, null)
            }
        }
    }

    /** "87.5 °C": a whole value without decimals, the unit's symbol from the catalogue when it has one. */
    private fun formatMetric(metric: MetricValue, catalog: CatalogRepository): String {
        val number = if (metric.value % 1.0 == 0.0) metric.value.toLong().toString() else metric.value.toString()
        val unit = catalog.getUnitAt(metric.unit)?.symbol
        return if (unit.isNullOrEmpty()) number else "$number $unit"
    }

    private data class Slot(val tag: String, val type: IndicatorType?, val extra: String?, val generation: Int)

    private companion object {
        const val TAG = "IndicatorController"
    }
}
