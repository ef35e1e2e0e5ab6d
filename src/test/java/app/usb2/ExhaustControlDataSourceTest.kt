package app.usb2

import app.testing.backgroundDispatchers
import app.testing.attachUsbDevice
import android.content.Context
import android.hardware.usb.UsbManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import connection.PermissionRequired
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.usb.ExhaustControllerDriver
import usb.connection.ConnectedDevice

/** The exhaust-valve controller over USB serial: open, send a command, read its state frame. */
@RunWith(AndroidJUnit4::class)
class ExhaustControlDataSourceTest {

    private val app: Context = ApplicationProvider.getApplicationContext()
    private val usbManager = app.getSystemService(UsbManager::class.java)
    private val dispatchers = backgroundDispatchers
    private val source = ExhaustControlDataSource(usbManager, app, dispatchers)

    @After
    fun tearDown() = runBlocking { source.disconnect() }

    private fun attachController(hasPermission: Boolean) = attachUsbDevice(
        usbManager, ExhaustControllerDriver.VENDOR_ID, ExhaustControllerDriver.PRODUCT_ID, "Exhaust", hasPermission, "/dev/bus/usb/001/003",
    )

    @Test
    fun aCommandIsAnsweredWithTheControllersStateFrame() = runBlocking {
        attachController(hasPermission = true)

        assertTrue(source.openDevice() is ConnectedDevice)
        val frame = async(Dispatchers.Default) { source.dataFlow().first() as ByteArray }
        withTimeout(5_000) { while (source.dataFlow.subscriptionCount.value == 0) yield() }
        source.writeWithRetry(byteArrayOf(0, 1, -103, -103, 0, 0, 0, 0, 1, 0), 0)

        val state = withTimeout(5_000) { frame.await() }
        assertEquals(listOf(0, 1, 0x99, 153, 0, 0, 0, 0, 1, 0), state.map { it.toInt() and 0xFF })
    }

    @Test
    fun aFrameSplitAcrossTwoReadsIsStillDelivered() = runBlocking {
        val frame = async(Dispatchers.Default) { source.dataFlow().first() as ByteArray }
        withTimeout(5_000) { while (source.dataFlow.subscriptionCount.value == 0) yield() }
        source.onDataReceived(byteArrayOf(0, 1, -103, -103))
        source.onDataReceived(byteArrayOf(0, 0, 0, 0, 1, 0, 0, 1, -103, -104))

        val state = withTimeout(5_000) { frame.await() }
        assertEquals(listOf(0, 1, 0x99, 153, 0, 0, 0, 0, 1, 0), state.map { it.toInt() and 0xFF })
    }

    @Test
    fun aControllerWithoutPermissionIsReportedSo() = runBlocking {
        val device = attachController(hasPermission = false)

        assertEquals(PermissionRequired(device), source.openDevice())
    }
}
