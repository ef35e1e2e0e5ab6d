package indicator

import app.coroutines.SerialDataRepository
import app.evverio.CanDataIndicatorController
import app.evverio.metric.CatalogRepository
import app.flow5.AppState
import app.flow5.AvailabilityState
import app.flow5.ExhaustState2
import app.flow5.ValueState
import app.marker.TelemetryController
import app.marker.TelemetryState
import app.payment.FileWriter2
import app.payment.WallpaperOption
import app.resources.StringResources
import app.settings5.SettingsStore
import app.state2.CanEventProvider
import com.github.terrakok.cicerone.androidx.ActivityScreen
import exhaust.ExhaustState
import exhaust.ExhaustStateCode152
import exhaust.ExhaustStateCode153
import exhaust.ExhaustStateUndefined
import exhaust.UnknownExhaustState
import items.IndicatorItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import model.IndicatorType
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import state.IdleState
import state.IndicatorPresenter
import state.IndicatorSourceMapper
import vehicle.display.DisplayFormattable
import java.math.BigDecimal

/**
 * What the first commit's app/evverio/CanDataIndicatorController leaves to its injected
 * [IndicatorSourceMapper] and [IndicatorPresenter]: which source a slot shows and the states it
 * renders. A slot keeps its type under the view's tag and its second choice (the application's
 * package, the box metric's key) under "<tag>_app" and "<tag>_evverio_metric" (the names the logout
 * clean-up clears); the item is the slot's [IndicatorType], the request a [Slot].
 */
class IndicatorSources(
    val infoStorage: dagger.Lazy<SettingsStore>,
    val canBusEventsProvider: dagger.Lazy<CanEventProvider>,
    val resourceProvider: dagger.Lazy<StringResources>,
    val exhaustStateProvider: dagger.Lazy<SerialDataRepository>,
    val telemetryController: dagger.Lazy<TelemetryController>,
    val evveRioMetricsCatalog: dagger.Lazy<CatalogRepository>,
) : IndicatorSourceMapper, IndicatorPresenter {

    /** The slot's type and second choice. */
    data class Slot(val type: IndicatorType, val extra: String?)

    override suspend fun findItem(appId: String): IndicatorItem? =
        IndicatorType.fromKey(infoStorage.get().readString(appId))

    override suspend fun loadRequest(item: IndicatorItem, appId: String): Any? {
        val type = item as? IndicatorType ?: return null
        val store = infoStorage.get()
        val extra = when (type) {
            IndicatorType.APPLICATION -> store.readString("${appId}_app")
            IndicatorType.EVVERIO_METRIC -> store.readString("${appId}_evverio_metric")
            else -> null
        }
        return Slot(type, extra)
    }

    override fun observe(request: Any): Flow<AvailabilityState> {
        val slot = request as Slot
        val type = slot.type
        val eventClass = type.eventClass
        val resources = resourceProvider.get()
        val empty = resources.getString(R.string.empty_value)
        return when {
            type == IndicatorType.APPLICATION ->
                flowOf(slot.extra?.let { AppState(it) } ?: IdleState)

            // A value not yet received shows the empty value with the type's icon; every later
            // event of the class replaces the text.
            eventClass != null -> canBusEventsProvider.get().getStateFlow(eventClass)
                .map { event -> ValueState(type.iconRes, (event as? DisplayFormattable)?.format(resources) ?: empty) }

            // The flap is not a CAN value: its controller's answers come through its own serial
            // bridge, into the exhaust controller's state.
            type == IndicatorType.EXHAUST_CONTROL -> exhaustStateProvider.get().state.map { ExhaustState2(it) }

            // Nor is a box metric: it comes with the box's telemetry readings. A reading without
            // the metric (or no box) shows the empty value.
            type == IndicatorType.EVVERIO_METRIC -> telemetryController.get().state
                .map { telemetry -> ValueState(type.iconRes, slot.extra?.let { metricText(telemetry, it) } ?: empty) }

            else -> flowOf(ValueState(type.iconRes, empty))
        }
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

    companion object {
        /** The exhaust flap's position text. */
        fun exhaustText(state: ExhaustState): Int = when (state) {
            ExhaustStateCode152 -> R.string.can_indicator_exhaust_position_152
            ExhaustStateCode153 -> R.string.can_indicator_exhaust_position_153
            ExhaustStateUndefined -> R.string.can_indicator_exhaust_undefined
            UnknownExhaustState -> R.string.empty_value
        }
    }
}

/** The slot's type, as the controller's source mapper last found it. */
val CanDataIndicatorController.selectedState: IndicatorType?
    get() = selectedItem as? IndicatorType

/**
 * Saves the slot's new choice under its tag (the type; the application's package or the box
 * metric's key with it) and shows it.
 */
suspend fun CanDataIndicatorController.modifyState(tag: String, type: IndicatorType?, extra: String? = null) {
    Logger.i("IndicatorSources", "Indicator $tag set to ${type?.name}")
    val store = applicationSettingsHolder.get()
    store.writePref(tag, type?.key)
    when (type) {
        IndicatorType.APPLICATION -> store.writePref("${tag}_app", extra)
        IndicatorType.EVVERIO_METRIC -> store.writePref("${tag}_evverio_metric", extra)
        else -> Unit
    }
    refreshIndicator(tag)
}

/** Opens the slot's application; a package that has no launcher entry any more does nothing. */
suspend fun CanDataIndicatorController.openApplication(tag: String) {
    val packageName = applicationSettingsHolder.get().readString("${tag}_app") ?: return
    val context = indicatorView?.context ?: return
    val intent = context.packageManager.getLaunchIntentForPackage(packageName)
    if (intent == null) {
        Logger.w("IndicatorSources", "Cannot open $packageName: no launch intent")
        return
    }
    router.get().navigateTo(ActivityScreen(packageName) { intent })
}

/**
 * What the view does by itself (loading the slot when it is attached) runs only for a user who has
 * bought the feature, as [CanDataIndicatorController.launchInScope]'s work does, but without its
 * prompts: the paywall and token screens are for what the user asks the slot to do.
 */
fun CanDataIndicatorController.launchIfPaid(block: suspend CoroutineScope.() -> Unit): Job = scope.launch {
    if (paymentsFlowFacade.get().reportOutcome(WallpaperOption.EVVERIO_INTEGRATION) == FileWriter2) block()
}
