package app.evverio.switcher

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.canbus.diagnostics.DataSource
import app.canbus.diagnostics.MetricValue
import app.canbus.diagnostics.ScreenState
import app.canbus.diagnostics.SelectConfig
import app.canbus.diagnostics.SelectScreen
import app.concurrency.AppDispatchers
import app.data.evverio.EvveRioRepository
import app.data.evverio.EvveRioRepositoryTest
import app.evverio.metric.MetricsCatalogParserTest
import app.evverio.metric.MetricsCatalogRepository
import app.marker.TelemetryController
import app.marker.TelemetryState
import app.settings.PagesConfig
import app.settings4.IpAddressPreference
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.evverio.EvveRioBoxServer

@RunWith(AndroidJUnit4::class)
class SwitchEvveRioScreenTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val box = EvveRioBoxServer(MetricsCatalogParserTest.SAMPLE_METRICS_JS)
    private val api = EvveRioRepositoryTest.evveRioApi()
    private val repository = EvveRioRepository(api, AppDispatchers())
    private val catalog = MetricsCatalogRepository(api, context, Json, AppDispatchers())
    private lateinit var controller: TelemetryController

    /** The user's IP setting is what points the controller at the box. */
    private fun start(address: String = box.address) = runBlocking {
        PagesConfig(context).write(IpAddressPreference.apply { setValue(address) })
        controller = TelemetryController(repository, catalog, PagesConfig(context), AppDispatchers())
    }

    @After
    fun stop() {
        controller.scope.cancel()
        box.close()
    }

    @Test
    fun theBoxAtTheSetAddressIsPolledAndItsCatalogueLoads() = runBlocking {
        box.block(1).metrics[7] = Triple(88.0, 1, 0)
        start()

        val live = withTimeout(5_000) { controller.state.first { it is TelemetryState.Live } } as TelemetryState.Live
        assertEquals(listOf(MetricValue(7, 88.0, 1, 0)), live.telemetry.blocks.getValue(DataSource.ECU).metrics)
        assertEquals(listOf("OIL_T", "BOOST"), withTimeout(5_000) { catalog.catalog.first { it.isNotEmpty() } }.map { it.id })
    }

    @Test
    fun switchingIsConfirmedByTheBoxsNextReading() = runBlocking {
        box.block(2).screensCount = 4
        start()

        val outcome = switchEvveRioScreen(
            EvveRioDependencies(repository, controller, AppDispatchers()),
            box.address, SelectScreen(DataSource.APP, 2), DataSource.APP, StateFieldMatcher(2, byConfig = false),
        )

        assertEquals(Confirmed(ScreenState(0, 2, 4)), outcome)
        assertEquals(listOf("screenselectbap 2"), box.commands)
    }

    @Test
    fun aSwitchTheBoxDoesNotTakeEndsAsMismatchWithItsState() = runBlocking {
        box.block(1).apply { screensCount = 2; screen = 1 }
        start()

        // the box ignores a screen past its count, so the reading keeps saying screen 1
        val outcome = switchEvveRioScreen(
            EvveRioDependencies(repository, controller, AppDispatchers()),
            box.address, SelectScreen(DataSource.ECU, 5), DataSource.ECU, StateFieldMatcher(5, byConfig = false),
        )

        assertEquals(Mismatch(ScreenState(0, 1, 2)), outcome)
    }

    @Test
    fun aCommandThatCannotBeSentFailsAtOnce() = runBlocking {
        start()
        val dead = box.address.also { box.close() }

        val outcome = switchEvveRioScreen(
            EvveRioDependencies(repository, controller, AppDispatchers()),
            dead, SelectConfig(DataSource.ECU, 1), DataSource.ECU, StateFieldMatcher(1, byConfig = true),
        )

        assertTrue(outcome is Failed)
    }
}
