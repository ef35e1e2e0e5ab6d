/*
 * Talks to a USB serial device: openDevice finds and opens it on the io dispatcher, storing port
 * and serialIoManager here, and the reader then calls back onDataReceived and onError. Received
 * bytes are regrouped into 10-byte frames on dataFlow, connection outcomes go to stateFlow and
 * read errors to errorFlow. A successful openDevice must set port before writeWithRetry can send
 * anything.
 */
package app.usb2

import android.content.Context
import android.hardware.usb.UsbManager
import app.concurrency.AppDispatchers
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import connection.CloseWindowContinuation
import connection.ConnectionSpeed
import connection.VendorEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.core.logger.Logger
import serial.SerialIoListener
import serial.SerialIoManager
import java.io.IOException

class ExhaustControlDataSource(
    internal val usbManager: UsbManager,
    internal val appContext: Context,
    private val coroutineDispatchers: AppDispatchers
) :
    CloseWindowContinuation, SerialIoListener {
    @JvmField internal var serialIoManager: SerialIoManager? = null
    @JvmField internal var port: UsbSerialPort? = null
    private val buffer = ArrayList<Byte>()
    /**
     * Fallback prober, built on first use and tried only when the default prober finds no driver
     * for the device.
     */
    internal val prober: UsbSerialProber by lazy {
        UsbSerialProber(
            UsbSerialProber.getDefaultProbeTable()
        )
    }
    @JvmField internal val stateFlow = MutableSharedFlow<Any?>(replay = 0)
    /**
     * tryEmit never suspends: one extra slot lets a frame wait for a slow collector, and further
     * frames are dropped while that slot is full.
     */
    internal val dataFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    internal val errorFlow = MutableSharedFlow<Any?>(replay = 0)
    private val devices: List<VendorEntry> by lazy {
        supportedVendors()
    }

    override fun onDataReceived(data: ByteArray) {
        Logger.d("ExhaustControlDataSource", data.joinToString(separator = " ") { "%02X".format(it) })

        // Bytes left after the loop stay for the next call; for example 25 received bytes emit two
        // frames and keep 5.
        buffer.addAll(data.map { it })
        // A complete frame is 10 bytes
        while (buffer.size >= 10) {
            // The copy is taken before clearing, because subList is only a view of buffer.
            val state = ArrayList(buffer.subList(0, 10)).toByteArray()
            dataFlow.tryEmit(state)
            buffer.subList(0, 10).clear()
        }
    }

    override suspend fun close() {
    }

    override fun errorFlow(): Flow<Any?> {
        return errorFlow
    }

    override fun vendors(): List<VendorEntry> {
        return devices
    }

    override fun dataFlow(): Flow<Any?> {
        return dataFlow
    }

    override suspend fun setSpeed(speed: ConnectionSpeed) {
    }

    override suspend fun openDevice(): Any? {
        return withContext(coroutineDispatchers.io) {
            OpenDeviceCoroutine(this@ExhaustControlDataSource).run()
        }
    }

    override fun getState(): Flow<Any?> {
        return stateFlow.asSharedFlow()
    }

    override suspend fun process(
        x: Int,
        data: ArrayList<Byte>,
        index: Int
    ) {

    }

    override suspend fun disconnect() {
        withContext(coroutineDispatchers.io,
            DisconnectCoroutine(this@ExhaustControlDataSource, null) as suspend CoroutineScope.() -> Any?)
    }

    override fun onError(e: Exception?) {
        errorFlow.tryEmit(e)
    }

    /**
     * Starting from 0, up to four writes are tried, each with a 100 ms timeout; between failures
     * it waits 500 ms and reconnects, and the fourth failure is sent to errorFlow.
     */
    suspend fun writeWithRetry(bytes: ByteArray, retryCount: Int) {
        try {
            port?.write(bytes, 100)
        } catch (e: IOException) {
            if (retryCount >= 3) {
                onError(e)
                return
            }
            delay(500)
            disconnect()
            openDevice()
            writeWithRetry(bytes, retryCount + 1)
        }
    }
}
