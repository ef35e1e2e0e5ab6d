package app.launcher

import app.testing.canEvents
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.testing.adapterFrame
import dto.CheckState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import payments.ItemsHolder
import payments.UserVinCode
import payments.knownCarsHolder
import vehicle.display.TextHolder

/** A car's abilities come from the known-cars table, by the VIN the car reports on the bus. */
@RunWith(AndroidJUnit4::class)
class CanBusEventFilterTest {

    private val bytes = MutableSharedFlow<ByteArray>(extraBufferCapacity = 16)
    private val events = canEvents(bytes)
    private val known = "WVWZZZ1KZ8W123456"
    private val filter = CanBusEventFilter(
        events,
        knownCarsHolder(listOf(UserVinCode(known.toByteArray(), setOf(CheckState.REFUEL, CheckState.EXHAUST_CONTROL)))),
    )

    private suspend fun carReports(vin: String) {
        withTimeout(5_000) { bytes.subscriptionCount.first { it > 0 } }
        val chars = vin.map { it.code }
        bytes.emit(adapterFrame(0x65F, 0, *chars.subList(0, 7).toIntArray()))
        bytes.emit(adapterFrame(0x65F, 1, *chars.subList(7, 14).toIntArray()))
        bytes.emit(adapterFrame(0x65F, 2, *chars.subList(14, 17).toIntArray(), 0, 0, 0, 0))
        withTimeout(5_000) { events.getStateFlow(TextHolder::class.java).first { it == TextHolder(vin) } }
    }

    @Test
    fun aKnownCarHasTheAbilitiesTheTableGivesIt() = runBlocking {
        assertFalse("no VIN yet", filter.processEvent(CheckState.REFUEL))
        carReports(known)

        assertTrue(filter.processEvent(CheckState.REFUEL))
        assertFalse(filter.processEvent(CheckState.SHOW_LIGHTS))
        assertEquals(
            listOf(CheckState.EXHAUST_CONTROL, CheckState.REFUEL),
            filter.filterEventsByVin(TextHolder(known)),
        )
    }

    @Test
    fun anUnknownCarHasNone() = runBlocking {
        carReports("WAUZZZ8J0AA000001")

        assertFalse(filter.processEvent(CheckState.REFUEL))
        assertEquals(emptyList<CheckState>(), filter.filterEventsByVin(TextHolder("WAUZZZ8J0AA000001")))
        assertEquals(emptyList<CheckState>(), filter.filterEventsByVin(null))
    }
}
