package app.bridge.handlers

import android.content.Context
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.brirara.BriraraSerialDataSource
import app.concurrency.AppDispatchers
import app.crashreport.MemoryTrimReporter
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import standin.usb.RobotellTraceDriver
import usb.connection.CanBusSpeed
import usb.connection.UsbConnectionState
import usb.connection.UsbDataSource

/** Settings, reload adapter: the steps run in order and the first failing one is named. */
@RunWith(AndroidJUnit4::class)
class UsbAdapterReloaderTest {

    private val app: Context = ApplicationProvider.getApplicationContext()
    private val usbManager = app.getSystemService(UsbManager::class.java)
    private val dispatchers = object : AppDispatchers() {
        override val main: CoroutineDispatcher get() = Dispatchers.Default
        override val io: CoroutineDispatcher get() = Dispatchers.Default
    }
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

    private fun attachAdapter() {
        val device = Shadow.newInstanceOf(UsbDevice::class.java)
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002")
        ReflectionHelpers.setField(device, "mVendorId", RobotellTraceDriver.VENDOR_ID)
        ReflectionHelpers.setField(device, "mProductId", RobotellTraceDriver.PRODUCT_ID)
        ReflectionHelpers.setField(device, "mConfigurations", arrayOf<UsbConfiguration>())
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true)
    }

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
