package app.events

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.canbus.diagnostics.DataSource
import app.evverio.metric.MetricsCatalogParserTest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import androidx.test.core.app.ApplicationProvider
import app.marker.TelemetryState
import app.payment.ApiResult
import app.settings.PagesConfig
import app.settings4.IpAddressPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.evverio.EvveRioBoxServer

/**
 * The box's settings screen (ScreenSpec 11) with its dependencies from the app's Hilt graph and the
 * stand-in box on 127.0.0.1: the address typed in points the box's client at it, the box's position
 * shows per source, its catalogue loads, and applying a step sends the box the select command.
 */
@RunWith(AndroidJUnit4::class)
class EvveRioSettingsBoxTest {

    private val box = EvveRioBoxServer(MetricsCatalogParserTest.SAMPLE_METRICS_JS)

    /**
     * The address the user typed on an earlier visit, stored before the box's client starts (it
     * reads the stored address first; typing it in is EvveRioSettingsFromStartTest's).
     */
    private val stored = runBlocking {
        PagesConfig(ApplicationProvider.getApplicationContext()).write(IpAddressPreference.apply { setValue(box.address) })
    }
    private val fragment = injectFromAppGraph(EvveRioSettingsFragment())
    private val dependencies = fragment.storeFactory
    private val store = dependencies.storeFactory.create(
        initialState = EvveRioSettingsScreenState(),
        executorFactory = { dependencies.createExecutor(NavigationCallback(fragment, 1), {}) },
        bootstrapper = dependencies.createBootstrapper(),
        reducer = EvveRioSettingsReducer(),
    )

    @After
    fun stop() {
        store.dispose()
        dependencies.telemetry.scope.cancel()
        box.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("not reached: ${store.state}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun source(source: DataSource) = store.state.sources.getValue(source)

    private fun connect() {
        idleUntil { source(DataSource.ECU).isActive }
        assertEquals(box.address, store.state.ipAddress)
    }

    @Test
    fun theTypedAddressShowsTheBoxAndAnAppliedScreenSwitchesIt() {
        box.block(1).apply { config = 1; screensCount = 3 }
        connect()

        assertEquals(EvveRioSourceScreensUi(1, 0, 3, true, 1, 0), source(DataSource.ECU))
        // the box sends no cluster block: that source stays inactive
        assertEquals(false, source(DataSource.APP).isActive)
        idleUntil { dependencies.telemetry.metricsCatalogRepository.catalog.value.isNotEmpty() }

        store.accept(OnScreenStep(DataSource.ECU, 2))
        store.accept(OnApplyScreen(DataSource.ECU))
        idleUntil { source(DataSource.ECU).switchState == EvveRioSwitchState.Confirmed }

        assertEquals(listOf("screenselect 2"), box.commands)
        assertEquals(2, source(DataSource.ECU).currentScreenIndex)
    }

    @Test
    fun anAppliedConfigOfTheClusterSourceCarriesBap() {
        box.block(1)
        box.block(2).apply { screensCount = 2; screen = 1 }
        connect()

        store.accept(OnConfigStep(DataSource.APP, 3))
        store.accept(OnApplyConfig(DataSource.APP))
        idleUntil { source(DataSource.APP).switchState == EvveRioSwitchState.Confirmed }

        assertEquals(listOf("configselectbap 3"), box.commands)
        // a new config starts at its first screen
        assertEquals(EvveRioSourceScreensUi(3, 0, 2, true, 3, 1, EvveRioSwitchState.Confirmed), source(DataSource.APP))
    }

    @Test
    fun aSwitchTheBoxCannotReceiveFails() {
        box.block(1).screensCount = 2
        connect()
        box.close()

        store.accept(OnScreenStep(DataSource.ECU, 1))
        store.accept(OnApplyScreen(DataSource.ECU))
        idleUntil { source(DataSource.ECU).switchState != EvveRioSwitchState.Switching && source(DataSource.ECU).switchState != EvveRioSwitchState.Idle }

        assertEquals(FailedResult(FailureKind.SEND_FAILED), source(DataSource.ECU).switchState)
    }

    @Test
    fun theCheckTellsWhichSourcesTheBoxReportsLive() {
        box.block(1)
        box.block(2).active = false
        connect()

        store.accept(OnCheckConnection)
        idleUntil { store.state.checkState is Success }

        assertEquals(Success(ConnectionSummary(PacketKind.TELEMETRY, true, listOf(DataSource.ECU))), store.state.checkState)
        box.close()
        store.accept(OnCheckConnection)
        idleUntil { store.state.checkState is ErrorState }
    }

    @Test
    fun theCatalogueIsFetchedAgainOnRequest() {
        box.block(1)
        connect()
        idleUntil { dependencies.telemetry.metricsCatalogRepository.catalog.value.isNotEmpty() }
        // the box's firmware now lists one metric less
        box.metricsJs = MetricsCatalogParserTest.SAMPLE_METRICS_JS.replace(Regex("\\n.*BOOST.*"), "")

        store.accept(OnRefreshCatalog)
        idleUntil { (store.state.metricsCatalogState as? MetricsSuccess)?.metricsCount == 1 }

        assertEquals(MetricsSuccess(1, 2), store.state.metricsCatalogState)
    }

    @Test
    fun aSwitchNoReadingConfirmsEndsAsTimeout() {
        box.block(1).screensCount = 3
        connect()
        // the box takes the command, but its readings are no longer ones it stands behind
        box.status = 0
        idleUntil { dependencies.telemetry.state.replayCache.single() is TelemetryState.Stale }

        store.accept(OnScreenStep(DataSource.ECU, 1))
        store.accept(OnApplyScreen(DataSource.ECU))
        idleUntil { source(DataSource.ECU).switchState is FailedResult }

        assertEquals(FailedResult(FailureKind.TIMEOUT), source(DataSource.ECU).switchState)
        assertEquals(listOf("screenselect 1"), box.commands)
    }

    @Test
    fun withoutAnAddressNothingIsSent() {
        box.block(1).screensCount = 3
        idleUntil { store.state.ipAddress.isNotEmpty() }
        store.accept(OnIpAddressChanged(" "))

        store.accept(OnScreenStep(DataSource.ECU, 1))
        store.accept(OnApplyScreen(DataSource.ECU))
        store.accept(OnCheckConnection)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(EvveRioSwitchState.Idle, source(DataSource.ECU).switchState)
        assertEquals(EvveRioSettingsCheckState.Idle, store.state.checkState)
        assertEquals(emptyList<String>(), box.commands)
    }

    @Test
    fun theLinkIsAPaidFeatureAndIsNotCheckedForAUserWhoHasNotSignedIn() {
        box.block(1)
        connect()
        idleUntil { store.state.accessOutcome != null }

        assertEquals(ApiResult, store.state.accessOutcome)
        assertEquals(EvveRioSettingsCheckState.Idle, store.state.checkState)
    }
}
