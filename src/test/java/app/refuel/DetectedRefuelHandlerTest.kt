package app.refuel

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bus.CanBus
import app.canbus.platform.VehiclePlatform
import app.concurrency.AppDispatchers
import app.flow4.FuelRepository
import app.flow4.RefuelRepository
import app.flow6.ValueHolder
import app.location.GeoLocationProvider
import app.mapper.LauncherMapper
import app.refuel2.SimpleRefuelControllerImpl
import app.refuel2.runRefuelDetection
import app.registry.CanEventParser
import app.registry.DefaultItems
import app.sink.CanMessageSink
import app.state2.CanEventProvider
import app.testing.adapterFrame
import app.tracking.TrackingStateStorage
import dagger.Lazy
import fuel.FuelTypeModel
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyleno.vaglauncher.core.db.LauncherDatabase
import usb.connection.SerialDataSource
import vehicle.display.CarEvent
import vehicle.display.DistanceValue
import vehicle.display.FuelRemaining
import vehicle.display.Mileage

/** CAN frames → refuel detection → DetectedRefuelHandler → a row in the refuel log. */
@RunWith(AndroidJUnit4::class)
class DetectedRefuelHandlerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val bytes = MutableSharedFlow<ByteArray>(extraBufferCapacity = 64)
    private val dispatchers = object : AppDispatchers() {
        override val main: CoroutineDispatcher get() = Dispatchers.Default
        override val io: CoroutineDispatcher get() = Dispatchers.Default
    }
    private val events = CanEventProvider(
        { object : SerialDataSource { override fun flow() = bytes } },
        CanBus(),
        dispatchers,
        CanMessageSink(),
        CanEventParser(DefaultItems()) { VehiclePlatform.UNIVERSAL_PQ35 },
    )

    @Volatile
    private var now = 1_000_000L

    private val controller = SimpleRefuelControllerImpl(
        ValueHolder(Lazy { events }), scope, { now }, dispatchers, TrackingStateStorage(context, dispatchers),
    )
    private val database = Room.databaseBuilder(context, LauncherDatabase::class.java, "detected.db").build()
    private val fuels = FuelRepository(database.getVehicleDao(), LauncherMapper())
    private val refuels = RefuelRepository(database.getAppDao(), database.getVehicleDao(), LauncherMapper(), LauncherMapper())
    private val savedBus = EventChannelHolder()

    @After
    fun tearDown() {
        scope.cancel()
        database.close()
        context.deleteDatabase("detected.db")
    }

    private suspend fun <T : CarEvent> send(atMs: Long, frame: ByteArray, klass: Class<T>, expected: T) {
        now = atMs
        bytes.emit(frame)
        withTimeout(5_000) { events.getStateFlow(klass).first { it == expected } }
        delay(300)
    }

    private fun speedFrame(kmh: Int): ByteArray {
        val raw = kmh * 190 + 1
        return adapterFrame(0x359, 0, 0, raw shr 8, raw and 0xFF, 0, 0x70, 0, 0)
    }

    private fun fuelFrame(litres: Int) = adapterFrame(0x621, 0, 0, 0, litres, 0, 0, 0)

    @Test
    fun detectedRefuelIsLoggedWithBusReadingsAndTheDefaultFuelPrice() = runBlocking {
        fuels.recordRefuel(FuelTypeModel(0, "AI-95", 50f, isDefault = true))
        val handler = DetectedRefuelHandler(
            Provider { controller }, Provider { refuels }, Provider { fuels }, Provider { events },
            Provider { GeoLocationProvider(context) }, Provider { savedBus }, dispatchers,
        )
        withTimeout(5_000) { bytes.subscriptionCount.first { it > 0 } }
        val saved = scope.async { savedBus.eventFlow.first() }
        handler.observeRefuels(scope)
        handler.observeRefuels(scope) // a second start does not save each refuel twice
        scope.launch { runRefuelDetection(controller) }
        delay(300)

        send(1_000_000, adapterFrame(0x65D, 0, 0x10, 0x27, 0, 0, 0, 0, 0), Mileage::class.java, Mileage(10000))
        send(1_000_000, speedFrame(30), DistanceValue::class.java, DistanceValue(30))
        send(1_001_000, fuelFrame(20), FuelRemaining::class.java, FuelRemaining(20))
        send(1_010_000, speedFrame(0), DistanceValue::class.java, DistanceValue(0))
        send(1_060_000, fuelFrame(45), FuelRemaining::class.java, FuelRemaining(45))
        send(1_070_000, speedFrame(10), DistanceValue::class.java, DistanceValue(10))
        send(1_080_000, speedFrame(12), DistanceValue::class.java, DistanceValue(12))

        // No power-reserve frame and no location permission: each waits its 3 s and stays empty.
        assertEquals(RefuelSavedEvent(25), withTimeout(15_000) { saved.await() })
        val logged = withTimeout(5_000) { refuels.observeRefuels().first { it.isNotEmpty() } }.single()
        assertEquals(25, logged.litres)
        assertEquals(45, logged.remainingFuel)
        assertEquals(10000, logged.mileage)
        assertNull(logged.powerReserve)
        assertNull(logged.latitude)
        assertEquals("AI-95", logged.fuelType!!.name)
        assertEquals(1250f, logged.refuelCost)
        assertTrue(logged.isUserSkipRefuel)
    }
}
