/*
 * Drives a USB serial CAN adapter through the usb-serial-for-android library. connect picks an
 * attached device, opens its first port at 115200 8N1, starts a SerialReader with this object as
 * listener and sends the bus-speed frame. Every outcome of connect and disconnect is pushed into
 * one state flow, so subscribers see the latest state. Commands are built as int lists, turned
 * into bytes and written straight to the port through writeFrame, which does nothing until connect
 * has stored a port. Reader errors and queued writes travel through buffered shared flows.
 */
package app.brirara

import android.hardware.usb.UsbManager
import com.hoho.android.usbserial.driver.CommonUsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import deviceinfo.TargetDeviceInfoProvider
import app.concurrency.AppDispatchers
import ext.toHexString
import framing.appendEscape
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.core.logger.Logger
import serial.SerialListener
import serial.SerialReader
import usb.connection.ActiveState
import usb.connection.CanBusSpeed
import usb.connection.CanTraceCommand
import usb.connection.CheckState
import usb.connection.ConnectedDevice
import usb.connection.ConnectionFailed
import usb.connection.DeviceType
import usb.connection.PortNotFound
import usb.connection.RestoredBaseline
import usb.connection.UsbConnectionState
import usb.connection.UsbDataSource
import usb.connection.supportedRobotellDevices

@Suppress("TooManyFunctions", "ReturnCount")
internal class BriraraSerialDataSource(
    private val usbManager: UsbManager,
    private val canBusSpeed: CanBusSpeed,
    private val targetDeviceInfoProvider: TargetDeviceInfoProvider,
    private val coroutineDispatchers: AppDispatchers,
) : UsbDataSource, SerialListener {

    // Buffered: the reader thread hands chunks over with tryEmit, which an unbuffered flow with a
    // collector would refuse.
    private val writeQueue = MutableSharedFlow<ByteArray>(extraBufferCapacity = 256)
    // Buffered too: errors come from the reader thread through tryEmit, which an unbuffered flow
    // with a collector (the CAN service) would refuse.
    private val readQueue = MutableSharedFlow<Exception>(extraBufferCapacity = 16)

    private val deviceFilterLazy = lazy { UsbSerialProber.getDefaultProber() }
    // Keeps the last state (as the SLCAN twin's stateChannel.value does), so the USB settings,
    // opened at any time, read where the adapter stands; a plain shared flow dropped it.
    private val stateChannel = MutableStateFlow<UsbConnectionState>(RestoredBaseline)
    private val allowedVendorsLazy = lazy { supportedRobotellDevices() }

    /**
     * Set by connect and cleared by disconnect; writeFrame and later connects read these shared
     * fields, so their order of assignment matters.
     */
    @JvmField internal var reader: SerialReader? = null
    @JvmField internal var port: UsbSerialPort? = null

    init {
        stateChannel.tryEmit(RestoredBaseline)
    }

    override suspend fun connect() = withContext(coroutineDispatchers.io) {
        val savedDevice = targetDeviceInfoProvider.findDevice(deviceType = DeviceType.CAN_BUS_ADAPTER)
            ?.also { device ->
                Logger.i(TAG, "Saved device is not null, try to find it. Device info VID: ${device.vendorId.toHexString()}, PID: ${device.productId.toHexString()}")
            }
        // When a device was saved, the let returns a Boolean and never null, so the elvis fallback
        // to the allowed vendors applies only when nothing was saved; a saved but unplugged
        // adapter yields no match even if another allowed device is attached.
        val targetDevice = usbManager.deviceList.values.firstOrNull {
            savedDevice?.let { deviceInfo ->
                it.vendorId == deviceInfo.vendorId && it.productId == deviceInfo.productId
            } ?: allowedVendors.any { usbVendor -> usbVendor.vendorId == it.vendorId }
        } ?: run {
            // Each early exit emits the same value it returns, so the caller and state subscribers
            // always agree on the outcome.
            Logger.i(TAG, "Device is not found")
            stateChannel.tryEmit(ActiveState)
            return@withContext ActiveState
        }

        val hasPermission = usbManager.hasPermission(targetDevice)
        if (!hasPermission) {
            Logger.i(TAG, "Need permission for device: $targetDevice")
            stateChannel.tryEmit(CheckState(device = targetDevice))
            return@withContext CheckState(device = targetDevice)
        }
        val driver = UsbSerialProber.getDefaultProber().probeDevice(targetDevice)
            ?: deviceFilterLazy.value.probeDevice(targetDevice)
        if (driver == null) {
            Logger.i(TAG, "Driver not found")
            stateChannel.tryEmit(CanTraceCommand)
            return@withContext CanTraceCommand
        }
        val targetPort = driver.ports.firstOrNull()
        if (targetPort == null) {
            Logger.i(TAG, "Device port is null")
            stateChannel.tryEmit(PortNotFound)
            return@withContext PortNotFound
        }
        val connection = usbManager.openDevice(targetDevice)
        if (connection == null) {
            Logger.i(TAG, "Cannot open device")
            stateChannel.tryEmit(ConnectionFailed)
            return@withContext ConnectionFailed
        }
        // Stops any earlier reader before it is replaced, so two readers never poll ports at once,
        // and closes its port before the new one opens, which frees the device for the new claim.
        reader?.stop()
        port?.let { oldPort ->
            runCatching {
                oldPort.close()
            }.onFailure { ex ->
                Logger.w(TAG, "Failed to close previous port", ex)
            }
        }
        // If opening fails, the new port is closed again so the device claim is released, while
        // the old reader and port have already been stopped.
        runCatching {
            targetPort.open(connection)
        }.onFailure { ex ->
            Logger.w(TAG, "Cannot open device, disconnect", ex)
            runCatching {
                targetPort.close()
            }.onFailure { exception ->
                Logger.e(TAG, "Failed to disconnect from device", exception)
            }
            stateChannel.tryEmit(ConnectionFailed)
            return@withContext ConnectionFailed
        }
        // Not wrapped in runCatching, so an exception here leaves connect and is passed to the
        // caller.
        targetPort.setParameters(BAUD_RATE, DATA_BITS_8, STOP_BIT_1, PARITY_NONE)
        reader = SerialReader(
            port = targetPort,
            listener = this@BriraraSerialDataSource,
        )
        // A static flag on the library class, so it applies to every port in the process, not just
        // this one.
        CommonUsbSerialPort.DEBUG = false
        // Must be stored before setCanBusSpeed, because writeFrame reads this field and drops the
        // frame while it is null.
        port = targetPort
        reader?.start()
        setCanBusSpeed(canBusSpeed)
        val connectedDevice = ConnectedDevice(
            vendorId = targetDevice.vendorId,
            deviceName = targetDevice.deviceName,
            productId = targetDevice.productId,
            productName = targetDevice.productName,
        )
        stateChannel.tryEmit(connectedDevice)
        return@withContext connectedDevice
    }

    /**
     * Each cleanup step has its own runCatching, so a failure stopping the reader still lets the
     * port close and the fields reset.
     */
    override suspend fun disconnect() {
        Logger.i(TAG, "Disconnect")
        withContext(coroutineDispatchers.io) {
            runCatching {
                reader?.stop()
            }.onFailure { ex ->
                Logger.w(TAG, "Failed to stop serial reader", ex)
            }
            runCatching {
                port?.close()
            }.onFailure { ex ->
                Logger.w(TAG, "Failed to close port", ex)
            }
            // With port cleared, later sends are logged and dropped by writeFrame instead of
            // hitting a closed port.
            port = null
            reader = null
            stateChannel.tryEmit(RestoredBaseline)
        }
    }

    /**
     * The state flow replays its current value, so a collector that starts late still gets the
     * latest state.
     */
    override val state: Flow<UsbConnectionState>
        get() = stateChannel.asSharedFlow()

    override val writeEvents: Flow<ByteArray> get() = writeQueue

    override val errorEvents: Flow<Exception> get() = readQueue

    /**
     * With no collector the bytes are discarded; with a slow collector, once 256 chunks are
     * buffered tryEmit returns false and, since the result is ignored, the chunk is lost.
     */
    override fun enqueueWrite(bytes: ByteArray) {
        writeQueue.tryEmit(bytes)
    }

    override suspend fun setCanBusSpeed(speed: CanBusSpeed) {
        withContext(coroutineDispatchers.io) {
            // The when covers both enum values, so exactly one fixed table is sent; unlike
            // sendInitSequence, its checksum byte is not recomputed.
            val frame = when (speed) {
                CanBusSpeed.SPEED_100_KBIT -> listOf(
                    0xAA, 0xAA, 0xD0, 0xFE, 0xFF, 0x01, 0xA0, 0x86, 0x01, 0x00,
                    0x01, 0x02, 0x00, 0x00, 0x04, 0xFF, 0x01, 0x00, 0xFC, 0x55, 0x55
                )

                CanBusSpeed.SPEED_500_KBIT -> listOf(
                    0xAA, 0xAA, 0xD0, 0xFE, 0xFF, 0x01, 0x20, 0xA1, 0x07, 0x00,
                    0x01, 0x02, 0x00, 0x00, 0x04, 0xFF, 0x01, 0x00, 0x9D, 0x55, 0x55
                )
            }.map { it.toByte() }.toByteArray()
            writeFrame(frame)
        }
    }

    override suspend fun sendInitSequence() = withContext(coroutineDispatchers.io) {
        val packet = listOf(
            0xAA, 0xAA, 0xFF, 0xFE, 0xFF, 0x01, 0x00, 0x00, 0x00, 0x80,
            0x00, 0x00, 0x00, 0x00, 0x08, 0xFF, 0x01, 0x00, 0x66, 0x55, 0x55
        ).toMutableList()
        // checksum over the bytes between the header and the checksum position
        val middleSum = packet.subList(2, packet.size - 3)
            .sumOf { it }
        // Overwrites the table's checksum slot with the low byte of the sum, e.g. a sum of 0x2F3
        // stores 0xF3; for 21 bytes the summed range is indices 2 to 17 and the result goes to
        // index 18.
        packet[packet.size - 3] = (middleSum and 0xff)
        // toByte keeps the low eight bits, so values above 0x7F become negative bytes with the
        // same bit pattern.
        val first = packet.map { it.toByte() }.toByteArray()
        writeFrame(first)
    }

    override suspend fun sendCanFrame(id: Int, data: ArrayList<Int>, dlc: Int) {
        val frame = data.toIntArray()
        val length = frame.size
        val packet = mutableListOf(0xAA, 0xAA) // HEAD
        var sum = 0

        // ID
        val idHexStr = id.toHexString(8)
        // Relies on an eight-character hex string; for 000007df this gives 0xDF, and the next
        // slice masked with 0x07 gives 0x07, so only eleven ID bits are sent.
        val idL1 = idHexStr.substring(6, 8).toInt(16) // CAN-ID low L1
        // appendEscape is always called before a value is added, so anything it appends comes
        // ahead of that value; the escape bytes are not counted in sum.
        appendEscape(idL1, packet)
        packet.add(idL1)
        val idL2 = idHexStr.substring(4, 6).toInt(16) and 0x07 // CAN-ID base high byte L2
        appendEscape(idL2, packet)
        packet.add(idL2)
        sum = idL1 + idL2
        packet.add(0x00)
        packet.add(0x00)

        // data
        for (index in 0..<length) {
            appendEscape(frame[index], packet)
            packet.add(frame[index])
            sum += frame[index]
        }

        // fill
        var fillLen = 8 - length
        // The guard is needed because do-while runs at least once; three data bytes add five
        // zeros, and eight or more add none.
        if (fillLen > 0) {
            do {
                packet.add(0)
                fillLen -= 1
            } while (fillLen > 0)
        }

        // dlc
        val dataLen = length
        // The size of the data list is sent here; the dlc argument is used only in the log line.
        packet.add(dataLen)
        packet.add(0x00)
        packet.add(0x00)
        packet.add(0x00)

        // checksum and tail
        val checksum = (dataLen + sum) and 0xFF
        appendEscape(checksum, packet)
        packet.add(checksum)
        packet.add(0x55)
        packet.add(0x55)

        val requestBytes = packet
            .map { it.toByte() }
            .toByteArray()
        Logger.d(TAG, "send message: ID=$id, data=${data.joinToString { it.toString(16) }}, dlc=$dlc")
        writeFrame(requestBytes)
    }

    /**
     * Called by SerialReader on its own thread; tryEmit does not suspend, and with 16 errors
     * already buffered the newest one is dropped.
     */
    override fun onError(e: Exception) {
        readQueue.tryEmit(e)
    }

    /**
     * Built on first access and reused, so every connect checks the same list.
     */
    override val allowedVendors get() = allowedVendorsLazy.value

    private suspend fun writeFrame(bytes: ByteArray) {
        withContext(coroutineDispatchers.io) {
            // The field is copied into a local, so the null check and the write use the same port
            // even if disconnect clears the field in between.
            val port = port ?: run {
                Logger.w(TAG, "Attempted to write to null port")
                return@withContext
            }
            runCatching {
                // Write failures are logged only; the connection state is not changed, and the
                // caller gets no signal.
                port.write(bytes, TRANSFER_TIMEOUT_MILLIS)
            }.onFailure { exception ->
                Logger.e(TAG, "Failed to write to serial port, bytes count ${bytes.size}", exception)
            }
        }
    }

    companion object {
        const val TAG = "BriraraSerialDataSource"
        const val BAUD_RATE = 115_200
        const val DATA_BITS_8 = 8
        const val STOP_BIT_1 = UsbSerialPort.STOPBITS_1
        const val PARITY_NONE = UsbSerialPort.PARITY_NONE
        /**
         * Time limit in milliseconds for each port write in writeFrame.
         */
        const val TRANSFER_TIMEOUT_MILLIS = 500
    }
}
