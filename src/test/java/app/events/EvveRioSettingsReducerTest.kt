package app.events

import app.canbus.diagnostics.DataSource
import app.canbus.diagnostics.ScreenState
import org.junit.Assert.assertEquals
import org.junit.Test

class EvveRioSettingsReducerTest {

    private val reducer = EvveRioSettingsReducer()

    private fun EvveRioSettingsScreenState.after(vararg msgs: EvveRioSettingsMsg) =
        msgs.fold(this) { state, msg -> with(reducer) { state.reduce(msg) } }

    @Test
    fun firstTelemetryMovesTheDraftButLaterTelemetryKeepsTheUsersChoice() {
        val state = EvveRioSettingsScreenState().after(
            SourceTelemetryUpdated(DataSource.ECU, 2, 3, 5, true, true),
            DraftScreenChanged(DataSource.ECU, 1),
            SourceTelemetryUpdated(DataSource.ECU, 2, 4, 5, true, false),
        )
        val ecu = state.sources.getValue(DataSource.ECU)
        assertEquals(4, ecu.currentScreenIndex)
        assertEquals(2, ecu.draftConfigIndex)
        assertEquals(1, ecu.draftScreenIndex)
        // the other source is untouched
        assertEquals(EvveRioSourceScreensUi(), state.sources.getValue(DataSource.APP))
    }

    @Test
    fun lostTelemetryOnlyMarksTheSourceInactive() {
        val state = EvveRioSettingsScreenState().after(
            SourceTelemetryUpdated(DataSource.APP, 1, 2, 3, true, true),
            SourceTelemetryLost(DataSource.APP),
        )
        val app = state.sources.getValue(DataSource.APP)
        assertEquals(false, app.isActive)
        assertEquals(1, app.currentConfigIndex)
        assertEquals(2, app.currentScreenIndex)
    }

    @Test
    fun switchOutcomesAdoptTheBoxsStateOrKeepTheIndices() {
        val start = EvveRioSettingsScreenState().after(
            SourceTelemetryUpdated(DataSource.ECU, 0, 0, 4, true, true),
            DraftScreenChanged(DataSource.ECU, 3),
            SwitchStarted(DataSource.ECU),
        )
        assertEquals(EvveRioSwitchState.Switching, start.sources.getValue(DataSource.ECU).switchState)

        val mismatch = start.after(SwitchMismatch(DataSource.ECU, ScreenState(0, 2, 4))).sources.getValue(DataSource.ECU)
        assertEquals(EvveRioSwitchState.Mismatch, mismatch.switchState)
        assertEquals(2, mismatch.currentScreenIndex)
        assertEquals(3, mismatch.draftScreenIndex)

        val failed = start.after(SwitchFailed(DataSource.ECU, FailureKind.TIMEOUT)).sources.getValue(DataSource.ECU)
        assertEquals(FailedResult(FailureKind.TIMEOUT), failed.switchState)
        assertEquals(0, failed.currentScreenIndex)

        val reset = start.after(SwitchConfirmed(DataSource.ECU, ScreenState(0, 3, 4)), SwitchReset(DataSource.ECU))
        assertEquals(EvveRioSwitchState.Idle, reset.sources.getValue(DataSource.ECU).switchState)
        assertEquals(3, reset.sources.getValue(DataSource.ECU).currentScreenIndex)
    }

    @Test
    fun catalogueAndCheckRowsFollowTheirMessages() {
        val loading = EvveRioSettingsScreenState().after(IpAddressChanged("127.0.0.1:8080"), EvveRioSettingsMsg.MetricsCatalogRequested)
        assertEquals("127.0.0.1:8080", loading.ipAddress)
        assertEquals(EvveRioMetricsCatalogState.Loading, loading.metricsCatalogState)
        assertEquals(MetricsSuccess(12, 4), loading.after(MetricsCatalogRefreshSucceeded(12, 4)).metricsCatalogState)
        assertEquals(Error("timeout"), loading.after(MetricsCatalogRefreshFailed("timeout")).metricsCatalogState)

        val failed = loading.after(EvveRioSettingsMsg.CheckStarted, CheckFailedMsg("no route"))
        assertEquals(ErrorState("no route"), failed.checkState)
        assertEquals(EvveRioSettingsCheckState.Checking, failed.after(EvveRioSettingsMsg.CheckStarted).checkState)
    }
}
