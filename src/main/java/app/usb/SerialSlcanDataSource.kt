package app.usb

import android.hardware.usb.UsbManager
import app.concurrency.AppDispatchers
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import framing.FRAME_HEAD
import framing.FRAME_TAIL
import framing.appendEscape
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.core.logger.Logger
import serial.SerialListener
import serial.SerialReader
import usb.connection.CanBusSpeed
import usb.connection.RestoredBaseline
import usb.connection.UsbConnectionState
import usb.connection.UsbDataSource
import usb.connection.UsbVendor

/**
 * The SLCAN-style USB-CAN adapter (the binding catalogue's second adapter type, built from the USB
 * manager, the bus speed and the dispatchers): it speaks the Lawicel ASCII protocol, so commands
 * are lines like "S6\r" and received frames are lines like "t6218000000550000000\r". Its connect,
 * init and speed steps are app/usb/UsbConnectCoroutine.kt, InitSequenceCoroutine.kt and
 * SetSpeedCoroutine.kt.
 *
 * The app decodes one byte stream, the binary adapter's framing (app.bus.CanBus), so each received
 * frame line is handed on [writeEvents] in that framing; everything else the adapter answers
 * (acknowledgements, its version) is not a frame and goes no further.
 */
internal class SerialSlcanDataSource(
    internal val usbManager: UsbManager,
    internal val busSpeed: CanBusSpeed,
    private val coroutineDispatchers: AppDispatchers,
) : UsbDataSource, SerialListener {

    /** Vendors whose devices are taken for an SLCAN adapter; the first commit names none. */
    internal val deviceFilterLazy = lazy { SLCAN_VENDOR_IDS }

    /** Probes the devices the default prober does not know. */
    internal val allowedVendorsLazy = lazy { UsbSerialProber(UsbSerialProber.getDefaultProbeTable()) }

    /** Keeps the last state, so the USB settings read where the adapter stands whenever they open. */
    internal val stateChannel = MutableStateFlow<UsbConnectionState>(RestoredBaseline)

    internal var reader: SerialReader? = null
    internal var port: UsbSerialPort? = null

    // Buffered: the reader thread hands frames over with tryEmit.
    private val frameQueue = MutableSharedFlow<ByteArray>(extraBufferCapacity = 256)
    private val errorQueue = MutableSharedFlow<Exception>(extraBufferCapacity = 16)

    /** The received line so far; USB reads split lines anywhere. Only the reader thread touches it. */
    private val line = StringBuilder()

    override suspend fun connect(): UsbConnectionState = withContext(coroutineDispatchers.io) { connectUsb() }

    override suspend fun disconnect() {
        Logger.i(TAG, "Disconnect")
        withContext(coroutineDispatchers.io) {
            runCatching { reader?.stop() }.onFailure { Logger.w(TAG, "Failed to stop serial reader", it) }
            runCatching { port?.close() }.onFailure { Logger.w(TAG, "Failed to close port", it) }
            port = null
            // The reader reads the port it was made for, so the next connect makes a new one.
            reader = null
            line.setLength(0)
            stateChannel.value = RestoredBaseline
        }
    }

    override val state: Flow<UsbConnectionState> get() = stateChannel

    override val writeEvents: Flow<ByteArray> get() = frameQueue

    override val errorEvents: Flow<Exception> get() = errorQueue

    /** What the port reader read: the adapter's lines, turned into frames as each one ends. */
    override fun enqueueWrite(bytes: ByteArray) {
        for (byte in bytes) {
            val char = (byte.toInt() and 0xFF).toChar()
            if (char != '\r') {
                line.append(char)
                continue
            }
            val frame = line.toString()
            line.setLength(0)
            frameOf(frame)?.let { frameQueue.tryEmit(it) }
        }
    }

    override suspend fun setCanBusSpeed(speed: CanBusSpeed) = withContext(coroutineDispatchers.io) { setSpeed() }

    override suspend fun sendInitSequence() = withContext(coroutineDispatchers.io) { runInitSequence() }

    /** A standard frame: "t", three hex digits of id, the length, two hex digits a data byte. */
    override suspend fun sendCanFrame(id: Int, data: ArrayList<Int>, dlc: Int) {
        val command = buildString {
            append('t')
            append("%03X".format(id and 0x7FF))
            append(data.size)
            data.forEach { append("%02X".format(it and 0xFF)) }
            append('\r')
        }
        writeFrame(command.toByteArray())
    }

    override fun onError(e: Exception) {
        errorQueue.tryEmit(e)
    }

    override val allowedVendors: List<UsbVendor> get() = deviceFilterLazy.value.map { UsbVendor(it) }

    internal suspend fun writeFrame(bytes: ByteArray) {
        withContext(coroutineDispatchers.io) {
            val port = port ?: run {
                Logger.w(TAG, "Attempted to write to null port")
                return@withContext
            }
            runCatching { port.write(bytes, TRANSFER_TIMEOUT_MILLIS) }
                .onFailure { Logger.e(TAG, "Failed to write to serial port, bytes count ${bytes.size}", it) }
        }
    }

    companion object {
        const val TAG = "SerialSlcanDataSource"
        const val TRANSFER_TIMEOUT_MILLIS = 500

        /** STMicroelectronics' virtual COM port and the CANable's id, the bridges SLCAN adapters use. */
        val SLCAN_VENDOR_IDS: Set<Int> = setOf(0x0483, 0x16D0)

        /**
         * A received standard frame line ("tIIILDD…") in the binary adapter's framing: AA AA, id
         * low, id high, 00 00, data padded to 8, length, 00 00 00, checksum, 55 55, with A5 before
         * a marker byte. Null for anything else (extended "T" frames too: the decoders read 11-bit
         * ids).
         */
        fun frameOf(line: String): ByteArray? {
            if (line.length < 5 || line[0] != 't') return null
            val id = line.substring(1, 4).toIntOrNull(16) ?: return null
            val length = line[4].digitToIntOrNull() ?: return null
            if (length > 8 || line.length < 5 + length * 2) return null
            val data = (0 until length).map { i ->
                line.substring(5 + i * 2, 7 + i * 2).toIntOrNull(16) ?: return null
            }
            val packet = mutableListOf(FRAME_HEAD, FRAME_HEAD)
            fun put(value: Int) {
                appendEscape(value, packet)
                packet.add(value)
            }
            val idLow = id and 0xFF
            val idHigh = (id shr 8) and 0x07
            put(idLow)
            put(idHigh)
            packet.add(0)
            packet.add(0)
            data.forEach(::put)
            repeat(8 - length) { packet.add(0) }
            packet.add(length)
            packet.add(0)
            packet.add(0)
            packet.add(0)
            put((idLow + idHigh + data.sum() + length) and 0xFF)
            packet.add(FRAME_TAIL)
            packet.add(FRAME_TAIL)
            return ByteArray(packet.size) { packet[it].toByte() }
        }
    }
}
