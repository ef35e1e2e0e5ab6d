package app.bridge.handlers

import app.testing.backgroundDispatchers
import app.testing.attachUsbDevice
import android.content.Context
import android.hardware.usb.UsbManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.brirara.BriraraSerialDataSource
import app.crashreport.MemoryTrimReporter
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import standin.usb.RobotellTraceDriver
import usb.connection.CanBusSpeed
import usb.connection.UsbConnectionState
import usb.connection.UsbDataSource

/** Settings, reload adapter: the steps run in order and the first failing one is named. */
@RunWith(AndroidJUnit4::class)
class UsbAdapterReloaderTest {

    private val app: Context = ApplicationProvider.getApplicationContext()
    private val usbManager = app.getSystemService(UsbManager::class.java)
    private val dispatchers = backgroundDispatchers
    private val adapter = BriraraSerialDataSource(usbManager, CanBusSpeed.SPEED_500_KBIT, { null }, dispatchers)

    /** What the reload asked of the adapter, in order. */
    private val calls = mutableListOf<String>()
    private val recordingAdapter = object : UsbDataSource by adapter {
        override suspend fun connect(): UsbConnectionState = adapter.connect().also { calls += "connect" }
        override suspend fun disconnect() = adapter.disconnect().also { calls += "disconnect" }
        override suspend fun sendInitSequence() = adapter.sendInitSequence().also { calls += "init" }
        override suspend fun setCanBusSpeed(speed: CanBusSpeed) = adapter.setCanBusSpeed(speed).also { calls += "speed $speed" }
    }
    private val reloader = UsbAdapterReloader(Lazy { recordingAdapter }, Lazy { dispatchers }, Lazy { MemoryTrimReporter() })

    @After
    fun tearDown() {
        runBlocking { adapter.disconnect() }
    }

    private fun attachAdapter() = attachUsbDevice(usbManager, RobotellTraceDriver.VENDOR_ID, RobotellTraceDriver.PRODUCT_ID)

    @Test
    fun theAdapterIsReopenedInitialisedAndSetTo100Kbit() = runBlocking<Unit> {
        attachAdapter()

        assertEquals(ReloadSuccess, reloader.reload())

        assertEquals(
            listOf("disconnect", "connect", "init", "speed SPEED_100_KBIT", "disconnect", "connect"),
            calls,
        )
    }

    @Test
    fun withoutAnAdapterTheFirstConnectFails() = runBlocking<Unit> {
        assertEquals(Failure(Step.FIRST_CONNECT, Connection("ActiveState")), reloader.reload())
        assertEquals(listOf("disconnect", "connect"), calls)
    }
}
