package app.state2

import app.testing.canEvents
import app.testing.adapterFrame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import usb.connection.SerialDataSource
import vehicle.display.DistanceValue
import vehicle.display.DoorStatus
import vehicle.display.FuelRemaining

/** Adapter bytes in, through the frame decoder and the parser, latest car events out. */
class CanEventProviderTest {

    private val bytes = MutableSharedFlow<ByteArray>(extraBufferCapacity = 64)

    private val source = object : SerialDataSource {
        override fun flow(): Flow<ByteArray> = bytes
    }


    private fun provider() = canEvents(source)

    private suspend fun waitForCollector() {
        withTimeout(5_000) { bytes.subscriptionCount.first { it > 0 } }
    }

    @Test
    fun framesSplitAcrossReadsBecomeLatestEvents() = runBlocking {
        val provider = provider()
        waitForCollector()
        val nextFuel = async(Dispatchers.Default) { provider.events.filterIsInstance<FuelRemaining>().first() }
        val stream = adapterFrame(0x470, 0, 0x01, 0, 0, 0, 0, 0, 0) + adapterFrame(0x621, 0, 0, 0, 0x2A, 0, 0, 0)
        // USB reads cut the stream anywhere
        bytes.emit(stream.copyOfRange(0, 7))
        bytes.emit(stream.copyOfRange(7, 30))
        bytes.emit(stream.copyOfRange(30, stream.size))

        val doors = withTimeout(5_000) { provider.getStateFlow(DoorStatus::class.java).first { it != null } } as DoorStatus
        assertTrue(doors.isDriverDoorOpen)
        val fuel = withTimeout(5_000) { provider.getStateFlow(FuelRemaining::class.java).first { it != null } }
        assertEquals(FuelRemaining(42), fuel)
        assertEquals(FuelRemaining(42), withTimeout(5_000) { nextFuel.await() })
    }

    @Test
    fun escapedMarkerBytesAreDataAndABadFrameIsSkipped() = runBlocking {
        val provider = provider()
        waitForCollector()
        // 0xAA in byte 3 is escaped on the wire: (0xAA * 256 + 0x55 - 1) / 190 = 229 km/h
        bytes.emit(adapterFrame(0x359, 0, 0, 0xAA, 0x55, 0, 0x70, 0, 0, checksumDelta = 1))
        bytes.emit(adapterFrame(0x359, 0, 0, 0xAA, 0x55, 0, 0x70, 0, 0))

        val speed = withTimeout(5_000) { provider.getStateFlow(DistanceValue::class.java).first { it != null } }
        assertEquals(DistanceValue(229), speed)
    }
}
