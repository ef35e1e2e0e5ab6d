package indicator

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsTracker
import app.concurrency.AppDispatchers
import app.coroutines.SerialDataRepository
import app.evverio.metric.CatalogRepository
import app.launcher2.InstalledAppsRepository
import app.marker.TelemetryController
import app.marker.TelemetryState
import app.payment.FileWriter2
import app.payment.TokenOutcome
import app.payment.WallpaperOption
import app.payment2.PaymentsHost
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
import exhaust.ExhaustState
import exhaust.ExhaustStateCode152
import exhaust.ExhaustStateCode153
import exhaust.ExhaustStateUndefined
import exhaust.UnknownExhaustState
import java.math.BigDecimal
import vehicle.display.DisplayFormattable

/**
 * Drives one CAN data indicator slot (one [CanDataIndicatorView]): loads what the slot shows from
 * the settings under the view's tag, renders it while the view is attached, and saves a new
 * choice. A slot keeps its type under the tag itself and its second choice (the application's
 * package, the box metric's key) under "<tag>_app" and "<tag>_evverio_metric" (the names the
 * logout clean-up clears).
 *
 * The slots are a paid feature (the telemetry-box integration): whatever the view runs through
 * [launchInScope] (loading, choosing, opening) runs only once the purchase check passes.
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
    val exhaustStateProvider: dagger.Lazy<SerialDataRepository>,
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

    /** Runs the block in the controller's scope once the paid access check passes. */
    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = scope.launch {
        if (checkPaidAccess()) block()
    }

    /**
     * Only an available feature (FileWriter2) lets the block run. For the other outcomes the
     * payments host raises its own prompt (sign in, buy); a failed check is logged and denies.
     */
    suspend fun checkPaidAccess(): Boolean {
        val outcome = paymentsFlowFacade.get().reportOutcome(WallpaperOption.EVVERIO_INTEGRATION)
        if (outcome is TokenOutcome) {
            Logger.e(TAG, "Failed to check evveRio paid access: ${outcome.token}", null)
        }
        return outcome == FileWriter2
    }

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

            type == IndicatorType.EXHAUST_CONTROL -> {
                val tint = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.white))
                // The flap is not a CAN value: its controller's answers come through its own
                // serial bridge, into the exhaust controller's state.
                exhaustStateProvider.get().state
                    .onEach { state -> view.showValue(type.iconRes, view.resources.getString(exhaustText(state)), tint) }
                    .launchIn(scope)
            }

            type == IndicatorType.EVVERIO_METRIC -> {
                val tint = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.white))
                val key = slot.extra
                // Nor is a box metric: it comes with the box's telemetry readings. A reading
                // without the metric (or no box) shows the empty value.
                telemetryController.get().state
                    .map { telemetry -> key?.let { metricText(telemetry, it) } }
                    .onEach { text -> view.showValue(type.iconRes, text ?: view.resources.getString(R.string.empty_value), tint) }
                    .launchIn(scope)
            }

            else -> {
                view.showValue(type.iconRes, view.resources.getString(R.string.empty_value), null)
                null
            }
        }
    }

    internal fun exhaustText(state: ExhaustState): Int = when (state) {
        ExhaustStateCode152 -> R.string.can_indicator_exhaust_position_152
        ExhaustStateCode153 -> R.string.can_indicator_exhaust_position_153
        ExhaustStateUndefined -> R.string.can_indicator_exhaust_undefined
        UnknownExhaustState -> R.string.empty_value
    }

    /**
     * The slot keeps the metric by its catalogue key, "<type>:<id>"; a telemetry value names the
     * metric by its numeric type only, so the descriptor's type finds the value, shown with its
     * unit's symbol.
     */
    private fun metricText(telemetry: TelemetryState, key: String): String? {
        val reading = when (telemetry) {
            is TelemetryState.Live -> telemetry.telemetry
            is TelemetryState.Stale -> telemetry.telemetry
            TelemetryState.Baseline -> return null
        }
        val catalog = evveRioMetricsCatalog.get()
        val descriptor = catalog.getCategories().firstOrNull { it.key() == key } ?: return null
        val value = reading.blocks.values.asSequence()
            .flatMap { block -> block.metrics.asSequence().filterIsInstance<app.canbus.diagnostics.MetricValue>() }
            .firstOrNull { it.id == descriptor.typeId }
            ?: return null
        val number = BigDecimal.valueOf(value.value).stripTrailingZeros().toPlainString()
        val symbol = catalog.getUnits().firstOrNull { it.id == value.unit }?.symbol
        return if (symbol.isNullOrEmpty()) number else "$number $symbol"
    }

    private data class Slot(val tag: String, val type: IndicatorType?, val extra: String?, val generation: Int)

    private companion object {
        const val TAG = "IndicatorController"
    }
}
