package app.data.evverio

import app.canbus.diagnostics.DataSource
import app.canbus.diagnostics.MetricValue
import app.canbus.diagnostics.SelectConfig
import app.canbus.diagnostics.SelectScreen
import app.canbus.diagnostics.Telemetry
import app.concurrency.AppDispatchers
import evverio.dto.EvveRioApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.ext.junit.runners.AndroidJUnit4
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.evverio.EvveRioBoxServer

/** Robolectric runs it: coroutines on a plain JVM with android-all on the class path break the Robolectric tests after it. */
@RunWith(AndroidJUnit4::class)
class EvveRioRepositoryTest {

    private val box = EvveRioBoxServer()
    private val repository = EvveRioRepository(evveRioApi(), AppDispatchers())

    @After
    fun stop() = box.close()

    private fun telemetry() = (runBlocking { repository.fetchDataGraph(box.address) }.getOrThrow() as Telemetry).telemetry

    @Test
    fun valuesHeldByTheBoxArriveKeyedBySource() {
        box.block(2).apply { screensCount = 4; screen = 1; metrics[7] = Triple(92.5, 3, 0) }
        box.block(1).apply { active = false; metrics[1] = Triple(1.0, 1, 4); metrics[2] = Triple(2.0, 1, 5) }
        box.block(9).metrics[3] = Triple(3.0, 1, 0)

        val telemetry = telemetry()

        assertTrue(telemetry.isValid)
        // the unknown block type 9 is left out; the rest keep the box's order
        assertEquals(listOf(DataSource.APP, DataSource.ECU), telemetry.blocks.keys.toList())
        val app = telemetry.blocks.getValue(DataSource.APP)
        assertEquals(listOf(MetricValue(7, 92.5, 3, 0)), app.metrics)
        assertEquals(1, app.screenIndex)
        assertEquals(4, app.screensCount)
        assertFalse(telemetry.blocks.getValue(DataSource.ECU).isActive)
        assertEquals(2, telemetry.blocks.getValue(DataSource.ECU).metrics.size)
    }

    @Test
    fun aReadingTheBoxDoesNotStandBehindIsInvalid() {
        box.status = 0
        assertFalse(telemetry().isValid)
    }

    @Test
    fun switchingTheScreenSendsTheBoxTheCommand() = runBlocking {
        box.block(1).screensCount = 3
        box.block(2).screensCount = 5

        assertTrue(repository.sendCommand(box.address, SelectScreen(DataSource.APP, 4)).isSuccess)
        assertTrue(repository.sendCommand(box.address, SelectConfig(DataSource.ECU, 2)).isSuccess)

        assertEquals(listOf("screenselectbap 4", "configselect 2"), box.commands)
        val blocks = telemetry().blocks
        assertEquals(4, blocks.getValue(DataSource.APP).screenIndex)
        assertEquals(2, blocks.getValue(DataSource.ECU).configIndex)
    }

    @Test
    fun anUnreachableBoxIsAFailure() = runBlocking {
        val address = box.address
        box.close()
        assertTrue(repository.sendCommand(address, SelectScreen(DataSource.ECU, 1)).isFailure)
        assertTrue(repository.fetchDataGraph(address).isFailure)
    }

    companion object {
        /** The box client as the app graph makes it: any base URL, the box's address goes in each call. */
        fun evveRioApi(): EvveRioApi = Retrofit.Builder()
            .baseUrl("http://127.0.0.1/")
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(EvveRioApi::class.java)
    }
}
