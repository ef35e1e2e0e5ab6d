package app.refuel2

import app.testing.canEvents
import app.testing.backgroundDispatchers
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.flow6.ValueHolder
import app.refuel.FuelBaseline
import app.refuel.RefuelEvent
import app.testing.adapterFrame
import app.tracking.TrackingStateStorage
import dagger.Lazy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import vehicle.display.CarEvent
import vehicle.display.DistanceValue
import vehicle.display.FuelRemaining
import vehicle.display.Mileage

/** Speed and fuel frames from the bus, through the refuel controller, into a refuel event. */
@RunWith(AndroidJUnit4::class)
class RefuelDetectionTest {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val bytes = MutableSharedFlow<ByteArray>(extraBufferCapacity = 64)
    private val dispatchers = backgroundDispatchers
    private val events = canEvents(bytes)
    private val storage = TrackingStateStorage(ApplicationProvider.getApplicationContext(), dispatchers)

    @Volatile
    private var now = 1_000_000L

    private val controller = SimpleRefuelControllerImpl(
        ValueHolder(Lazy { events }),
        scope,
        { now },
        dispatchers,
        storage,
    )

    @After
    fun tearDown() = scope.cancel()

    private suspend fun <T : CarEvent> send(atMs: Long, frame: ByteArray, klass: Class<T>, expected: T) {
        now = atMs
        bytes.emit(frame)
        withTimeout(5_000) { events.getStateFlow(klass).first { it == expected } }
        // let the controller handle it at this time before the clock moves on
        delay(300)
    }

    private fun speedFrame(kmh: Int): ByteArray {
        val raw = kmh * 190 + 1
        return adapterFrame(0x359, 0, 0, raw shr 8, raw and 0xFF, 0, 0x70, 0, 0)
    }

    private fun fuelFrame(litres: Int) = adapterFrame(0x621, 0, 0, 0, litres, 0, 0, 0)

    @Test
    fun fuelRiseDuringAStopBecomesARefuel() = runBlocking {
        withTimeout(5_000) { bytes.subscriptionCount.first { it > 0 } }
        val refuel = CompletableDeferred<RefuelEvent>()
        scope.launch { refuel.complete(controller.refuelEvents.first()) }
        scope.launch { runRefuelDetection(controller) }
        delay(300)

        send(1_000_000, adapterFrame(0x65D, 0, 0x10, 0x27, 0, 0, 0, 0, 0), Mileage::class.java, Mileage(10000))
        send(1_000_000, speedFrame(30), DistanceValue::class.java, DistanceValue(30))
        send(1_001_000, fuelFrame(20), FuelRemaining::class.java, FuelRemaining(20))
        send(1_010_000, speedFrame(0), DistanceValue::class.java, DistanceValue(0))
        // the stop is remembered as the baseline
        assertEquals(FuelBaseline(20, 1_010_000, isStop = true), storage.get())

        send(1_060_000, fuelFrame(45), FuelRemaining::class.java, FuelRemaining(45))
        // driving off after a stop in which the level rose opens the evaluation window
        send(1_070_000, speedFrame(10), DistanceValue::class.java, DistanceValue(10))
        // once the level has been steady for 15 s the refuel is final
        send(1_080_000, speedFrame(12), DistanceValue::class.java, DistanceValue(12))

        assertEquals(RefuelEvent(timestampMs = 1_070_000, litres = 25, mileageKm = 10000), withTimeout(5_000) { refuel.await() })
    }

    @Test
    fun aShortStopWithoutRefuelGivesNothing() = runBlocking {
        withTimeout(5_000) { bytes.subscriptionCount.first { it > 0 } }
        val refuels = mutableListOf<RefuelEvent>()
        scope.launch { controller.refuelEvents.collect { refuels.add(it) } }
        scope.launch { runRefuelDetection(controller) }
        delay(300)

        send(2_000_000, speedFrame(30), DistanceValue::class.java, DistanceValue(30))
        send(2_001_000, fuelFrame(40), FuelRemaining::class.java, FuelRemaining(40))
        send(2_010_000, speedFrame(0), DistanceValue::class.java, DistanceValue(0))
        send(2_040_000, fuelFrame(41), FuelRemaining::class.java, FuelRemaining(41))
        send(2_050_000, speedFrame(20), DistanceValue::class.java, DistanceValue(20))
        send(2_070_000, speedFrame(25), DistanceValue::class.java, DistanceValue(25))

        assertEquals(emptyList<RefuelEvent>(), refuels)
        // the stored baseline is still the one taken at the stop
        assertEquals(FuelBaseline(40, 2_010_000, isStop = true), storage.get())
    }
}
