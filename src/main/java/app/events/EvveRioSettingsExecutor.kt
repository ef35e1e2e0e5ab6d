package app.events

import app.canbus.diagnostics.DataSource
import app.canbus.diagnostics.Dtc
import app.canbus.diagnostics.EvveRioTelemetry
import app.canbus.diagnostics.Labeled
import app.canbus.diagnostics.ReportItem
import app.canbus.diagnostics.SelectConfig
import app.canbus.diagnostics.SelectScreen
import app.canbus.diagnostics.Telemetry
import app.canbus.diagnostics.UnknownCommandResult
import app.evverio.switcher.Confirmed
import app.evverio.switcher.Failed
import app.evverio.switcher.Mismatch
import app.evverio.switcher.StateFieldMatcher
import app.evverio.switcher.Timeout
import app.evverio.switcher.switchEvveRioScreen
import app.marker.TelemetryState
import app.payment.FileWriter2
import app.payment.WallpaperOption
import app.settings4.IpAddressPreference
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the box's settings screen: the stored address is loaded once at start, and each edit is
 * shown at once and then written, so the box's client follows the field as the user types. The
 * client's readings give each source's config and screen; applying a source's draft sends the box
 * the select command and waits for a reading that confirms it.
 */
class EvveRioSettingsExecutor(
    private val dependencies: EvveRioSettingsDependencies,
    @Suppress("unused") private val onClose: () -> Unit,
    @Suppress("unused") private val onShowMessage: (String) -> Unit,
) : CoroutineExecutor<Action, Unit, EvveRioSettingsScreenState, EvveRioSettingsMsg, Nothing>(dependencies.dispatchers.main) {

    private val dispatchers = dependencies.dispatchers
    private val preferences = dependencies.preferences

    /**
     * The sources the user has stepped; a reading no longer moves their draft, so a pending choice
     * is not overwritten by the box's current position.
     */
    private val seenSources = LinkedHashSet<DataSource>()

    override fun executeAction(action: Unit) {
        scope.launch {
            val stored = IpAddressPreference.getValueSuspend(preferences)
            // What the user typed while the read ran wins over the stored value.
            if (state().ipAddress.isEmpty()) dispatch(IpAddressChanged(stored))
            // The box link is a paid feature: the outcome is shown, and the payments host raises
            // its own prompt when the feature is not bought or the user is not signed in.
            val access = dependencies.payments.get().reportOutcome(WallpaperOption.EVVERIO_INTEGRATION)
            dispatch(AccessCheckedMsg(access))
            // With access and an address saved before, the connection is checked at once.
            if (access == FileWriter2 && state().ipAddress.isNotBlank()) executeIntent(OnCheckConnection)
        }
        scope.launch {
            dependencies.telemetry.state.collect { telemetry ->
                when (telemetry) {
                    is TelemetryState.Live -> emitSourceStates(telemetry.telemetry)
                    // The last reading is still shown while the box is briefly silent.
                    is TelemetryState.Stale -> Unit
                    TelemetryState.Baseline -> DataSource.entries.forEach { dispatch(SourceTelemetryLost(it)) }
                }
            }
        }
    }

    private fun emitSourceStates(telemetry: EvveRioTelemetry) {
        DataSource.entries.forEach { source ->
            // A source being switched keeps its state until the switch ends.
            if (state().sources[source]?.switchState == EvveRioSwitchState.Switching) return@forEach
            val block = telemetry.blocks[source]
            if (block == null) {
                dispatch(SourceTelemetryLost(source))
                return@forEach
            }
            dispatch(
                SourceTelemetryUpdated(
                    source = source,
                    configIndex = block.configIndex,
                    screenIndex = block.screenIndex,
                    screensCount = block.screensCount,
                    isActive = block.isActive,
                    syncDraft = source !in seenSources,
                )
            )
        }
    }

    override fun executeIntent(intent: Action) {
        when (intent) {
            is OnIpAddressChanged -> {
                val address = intent.value.trim()
                dispatch(IpAddressChanged(address))
                scope.launch {
                    // The preference object is shared, so the value is set and written in one step
                    // off the main thread.
                    withContext(dispatchers.io) {
                        IpAddressPreference.setValue(address)
                        preferences.write(IpAddressPreference)
                    }
                }
            }
            is OnConfigStep -> {
                seenSources += intent.source
                val source = state().sources[intent.source] ?: EvveRioSourceScreensUi()
                dispatch(DraftConfigChanged(intent.source, (source.draftConfigIndex + intent.delta).coerceAtLeast(0)))
            }
            is OnScreenStep -> {
                seenSources += intent.source
                val source = state().sources[intent.source] ?: EvveRioSourceScreensUi()
                // A screen index stays within what the box reported for the source, when it did.
                val last = (source.screensCount - 1).coerceAtLeast(0)
                dispatch(DraftScreenChanged(intent.source, (source.draftScreenIndex + intent.delta).coerceIn(0, last)))
            }
            OnCheckConnection -> {
                val address = state().ipAddress.trim()
                // Without an address there is no box to ask.
                if (address.isEmpty()) return
                dispatch(EvveRioSettingsMsg.CheckStarted)
                scope.launch {
                    dependencies.repository.fetchDataGraph(address)
                        .onSuccess { dispatch(CheckSucceeded(it.toSummary())) }
                        .onFailure { dispatch(CheckFailedMsg(it.message ?: it.javaClass.simpleName)) }
                }
            }
            OnRefreshCatalog -> {
                val address = state().ipAddress.trim()
                if (address.isEmpty()) return
                dispatch(EvveRioSettingsMsg.MetricsCatalogRequested)
                scope.launch {
                    val catalog = dependencies.telemetry.metricsCatalogRepository
                    // Unlike the poller's loadUnit, this fetches even when a catalogue is at hand.
                    catalog.loadUnitSummary(address)
                        .onSuccess { dispatch(MetricsCatalogRefreshSucceeded(catalog.getCategories().size, catalog.getUnits().size)) }
                        .onFailure { dispatch(MetricsCatalogRefreshFailed(it.message ?: it.javaClass.simpleName)) }
                }
            }
            is OnApplyConfig -> {
                val index = (state().sources[intent.source] ?: EvveRioSourceScreensUi()).draftConfigIndex
                applySwitch(intent.source, SelectConfig(intent.source, index), StateFieldMatcher(index, byConfig = true))
            }
            is OnApplyScreen -> {
                val index = (state().sources[intent.source] ?: EvveRioSourceScreensUi()).draftScreenIndex
                applySwitch(intent.source, SelectScreen(intent.source, index), StateFieldMatcher(index, byConfig = false))
            }
        }
    }

    /** What the check saw: the kind of answer, whether the box stood behind it, and the live sources. */
    private fun ReportItem.toSummary(): ConnectionSummary = when (this) {
        is Telemetry -> ConnectionSummary(
            PacketKind.TELEMETRY,
            telemetry.isValid,
            telemetry.blocks.filterValues { it.isActive }.keys.toList(),
        )
        is Dtc -> ConnectionSummary(PacketKind.DTC, report.isValid, emptyList<DataSource>())
        is UnknownCommandResult -> ConnectionSummary(PacketKind.UNKNOWN, false, emptyList<DataSource>())
    }

    /**
     * Sends [command] to the box at the address in the field. Without an address there is no box
     * to send to, so the intent is dropped.
     */
    private fun applySwitch(source: DataSource, command: Labeled, matcher: StateFieldMatcher) {
        val address = state().ipAddress.trim()
        if (address.isEmpty()) return
        dispatch(SwitchStarted(source))
        scope.launch {
            // The wait for the confirming reading runs off the main thread.
            val outcome = withContext(dispatchers.io) {
                switchEvveRioScreen(dependencies.switcher, address, command, source, matcher)
            }
            dispatch(
                when (outcome) {
                    is Confirmed -> SwitchConfirmed(source, outcome.state)
                    is Mismatch -> SwitchMismatch(source, outcome.state)
                    is Failed -> SwitchFailed(source, FailureKind.SEND_FAILED)
                    Timeout -> SwitchFailed(source, FailureKind.TIMEOUT)
                }
            )
        }
    }
}
