package app.usb

import app.testing.A_CAR
import app.testing.canTrace
import app.testing.attachUsbDevice
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.testing.CanServiceFixture
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.service.CanBusWorkerService
import ru.cyleno.vaglauncher.service.CanBusWorkerServiceTest
import service.CanServiceState
import standin.usb.SlcanTraceDriver
import timber.log.Timber
import usb.connection.CanBusSpeed
import usb.connection.ConnectedDevice
import vehicle.display.DoorStatus
import vehicle.display.FuelRemaining
import java.io.File

/**
 * The CAN service with the SLCAN-style adapter as its source: started as the system starts it, it
 * opens the attached adapter with the SLCAN init sequence, and the adapter's frame lines come out of
 * the app's event stream as car events.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = CanBusWorkerServiceTest.ServiceTestApp::class)
class SlcanAdapterServiceTest {

    private val app: CanBusWorkerServiceTest.ServiceTestApp = ApplicationProvider.getApplicationContext()
    private val fixture = CanServiceFixture(app, { usb, dispatchers -> SerialSlcanDataSource(usb, CanBusSpeed.SPEED_500_KBIT, dispatchers) })
    private val usbManager = fixture.usbManager
    private val adapter = fixture.adapter
    private val events = fixture.events
    private val reporter = fixture.reporter
    private val session = fixture.session

    @Before
    fun uprootEarlierLogTrees() = Timber.uprootAll()

    @After
    fun tearDown() {
        fixture.close()
        System.clearProperty(SlcanTraceDriver.TRACE_PROPERTY)
    }

    private fun traceOfACar() = canTrace(File(app.cacheDir, "can_data_trace_slcan.txt"), *A_CAR)

    private fun attachAdapter() =
        attachUsbDevice(usbManager, SlcanTraceDriver.VENDOR_ID, SlcanTraceDriver.PRODUCT_ID, "SLCAN", name = "/dev/bus/usb/001/004")

    @Test
    fun theServiceOpensTheSlcanAdapterAndDecodesItsFrames() = runBlocking<Unit> {
        System.setProperty(SlcanTraceDriver.TRACE_PROPERTY, traceOfACar().path)
        attachAdapter()

        val service = Robolectric.buildService(CanBusWorkerService::class.java, Intent())
            .also { app.session = session }
            .create()
            .startCommand(0, 1)

        val doors = withTimeout(15_000) { events.getStateFlow(DoorStatus::class.java).first { it != null } } as DoorStatus
        assertTrue(doors.isPassengerDoorOpen)
        assertEquals(FuelRemaining(0x55), withTimeout(10_000) { events.getStateFlow(FuelRemaining::class.java).first { it != null } })
        assertEquals(SlcanTraceDriver.VENDOR_ID, (adapter.stateChannel.value as ConnectedDevice).vendorId)
        // Bit rate only while the channel is closed: close, version, 500 kbit/s, open.
        val port = adapter.port as SlcanTraceDriver.SlcanPort
        assertEquals(listOf("C\r", "V\r", "S6\r", "O\r"), port.received.take(4))

        service.destroy()
        withTimeout(10_000) { reporter.state.first { it == CanServiceState.STOPPED } }
    }

    @Test
    fun aFrameSentThroughTheSlcanAdapterIsATransmitLine() = runBlocking<Unit> {
        attachAdapter()
        adapter.connect()

        adapter.sendCanFrame(0x7DF, arrayListOf(0x02, 0x01, 0x00), 3)

        val port = adapter.port as SlcanTraceDriver.SlcanPort
        assertEquals("t7DF3020100\r", port.received.last())
    }
}
