package app.brirara

import app.testing.canEvents
import app.testing.backgroundDispatchers
import app.testing.attachUsbDevice
import android.content.Context
import android.hardware.usb.UsbManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.Clock
import app.flow6.PageIdResolver
import app.settings5.SettingsStore
import app.testing.adapterFrame
import app.trace.CanTraceCommand
import app.trace.CanTraceRecorder
import app.trace.Running
import app.trace.TraceFileCreator
import app.trace.Uninitialized
import dagger.Lazy
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.usb.RobotellTraceDriver
import usb.connection.CanBusSpeed
import usb.connection.CanTraceCommand as DriverNotFound
import usb.connection.DeviceType
import usb.connection.UsbIds
import usb.connection.CheckState
import usb.connection.ConnectedDevice
import usb.connection.SerialDataSource
import usb.connection.UsbDataSource
import vehicle.display.DoorStatus
import vehicle.display.FuelRemaining

/** A recorded trace, played by the stand-in adapter, read by the binary-framed source into car events. */
@RunWith(AndroidJUnit4::class)
class BriraraSerialDataSourceTest {

    private val app: Context = ApplicationProvider.getApplicationContext()
    private val usbManager = app.getSystemService(UsbManager::class.java)
    private val dispatchers = backgroundDispatchers
    private var source: UsbDataSource? = null

    @After
    fun tearDown() {
        runBlocking { source?.disconnect() }
        System.clearProperty(RobotellTraceDriver.TRACE_PROPERTY)
    }

    private fun attachAdapter(hasPermission: Boolean, productId: Int = RobotellTraceDriver.PRODUCT_ID, name: String = "/dev/bus/usb/001/002") =
        attachUsbDevice(usbManager, RobotellTraceDriver.VENDOR_ID, productId, "USB-CAN", hasPermission, name)

    private fun events(serial: SerialDataSource) = canEvents(serial)

    /** Records two frames with the app's own recorder and returns the trace file. */
    private fun recordTrace(): File = runBlocking {
        val bytes = MutableSharedFlow<ByteArray>(extraBufferCapacity = 16)
        val recordingEvents = events(object : SerialDataSource { override fun flow() = bytes })
        val recorder = CanTraceRecorder(
            Lazy { recordingEvents },
            Lazy { dispatchers },
            Lazy { TraceFileCreator(Lazy { app }) },
            Lazy { Clock { 1_700_000_000_000L } },
        )
        withTimeout(5_000) { bytes.subscriptionCount.first { it > 0 } }
        recorder.enqueueCommand(CanTraceCommand.SettingChanged(true))
        withTimeout(5_000) { recordingEvents.parsedMessages.subscriptionCount.first { it > 0 } }
        bytes.emit(adapterFrame(0x470, 0, 0x02, 0, 0, 0, 0, 0, 0) + adapterFrame(0x621, 0, 0, 0, 0x55, 0, 0, 0))
        withTimeout(5_000) { recorder.canTraceFlow.first { it is Running && it.writtenFrames == 2L } }
        recorder.enqueueCommand(CanTraceCommand.SettingChanged(false))
        withTimeout(5_000) { recorder.canTraceFlow.first { it == Uninitialized } }
        File(app.externalCacheDir, "can_data_trace_1700000000000.txt")
    }

    @Test
    fun aRecordedTracePlayedByTheAdapterGivesTheSameEvents() = runBlocking {
        val trace = recordTrace()
        System.setProperty(RobotellTraceDriver.TRACE_PROPERTY, trace.path)
        attachAdapter(hasPermission = true)
        val adapter = BriraraSerialDataSource(usbManager, CanBusSpeed.SPEED_500_KBIT, { null }, dispatchers)
        source = adapter
        val events = events(adapter)

        val result = adapter.connect()

        assertTrue(result.toString(), result is ConnectedDevice)
        val doors = withTimeout(5_000) { events.getStateFlow(DoorStatus::class.java).first { it != null } } as DoorStatus
        assertTrue(doors.isPassengerDoorOpen)
        assertEquals(FuelRemaining(0x55), withTimeout(5_000) { events.getStateFlow(FuelRemaining::class.java).first { it != null } })
    }

    @Test
    fun connectingAgainWhileConnectedClosesTheEarlierPort() = runBlocking {
        attachAdapter(hasPermission = true)
        val adapter = BriraraSerialDataSource(usbManager, CanBusSpeed.SPEED_500_KBIT, { null }, dispatchers)
        source = adapter
        adapter.connect()
        val earlier = adapter.port as RobotellTraceDriver.TracePort

        // as the USB settings' row does while the CAN service runs
        val result = adapter.connect()

        assertTrue(result.toString(), result is ConnectedDevice)
        assertFalse(earlier.isOpen)
        assertTrue((adapter.port as RobotellTraceDriver.TracePort).isOpen)
    }

    @Test
    fun theAdapterSavedInSettingsIsTheOneConnected() = runBlocking {
        attachAdapter(hasPermission = true)
        attachAdapter(hasPermission = true, productId = 0x5523, name = "/dev/bus/usb/001/004")
        val saved = PageIdResolver(SettingsStore(app, dispatchers))
        saved.savePageIds(DeviceType.CAN_BUS_ADAPTER, UsbIds(RobotellTraceDriver.VENDOR_ID, 0x5523))
        val adapter = BriraraSerialDataSource(usbManager, CanBusSpeed.SPEED_500_KBIT, saved, dispatchers)

        // the saved one has no driver here, and the other supported adapter is not taken instead
        assertEquals(DriverNotFound, adapter.connect())
    }

    @Test
    fun anAdapterWithoutPermissionAsksForIt() = runBlocking {
        val device = attachAdapter(hasPermission = false)
        val adapter = BriraraSerialDataSource(usbManager, CanBusSpeed.SPEED_500_KBIT, { null }, dispatchers)

        assertEquals(CheckState(device), adapter.connect())
    }
}
