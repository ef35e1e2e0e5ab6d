package usb.connection

import android.hardware.usb.UsbDevice
import kotlinx.coroutines.flow.Flow

/**
 * A USB CAN adapter: connects to the attached device, sets the bus speed and sends frames; the
 * bytes it reads arrive on [writeEvents], which is also what CanEventProvider decodes.
 */
interface UsbDataSource : SerialDataSource {
    suspend fun connect(): UsbConnectionState

    suspend fun disconnect()

    val state: Flow<UsbConnectionState>

    val writeEvents: Flow<ByteArray>

    val errorEvents: Flow<Exception>

    fun enqueueWrite(bytes: ByteArray)

    suspend fun setCanBusSpeed(speed: CanBusSpeed)

    suspend fun sendInitSequence()

    suspend fun sendCanFrame(id: Int, data: ArrayList<Int>, dlc: Int)

    val allowedVendors: List<UsbVendor>

    override fun flow(): Flow<ByteArray> = writeEvents
}

/** Where a connection attempt ended. */
sealed interface UsbConnectionState

/** Not connected (before the first attempt and after a disconnect). */
data object RestoredBaseline : UsbConnectionState

/** No supported device is attached. */
data object ActiveState : UsbConnectionState

/** A device is attached but the app may not use it yet; ask for permission, then connect again. */
data class CheckState(val device: UsbDevice) : UsbConnectionState

/** No driver knows the device. */
data object CanTraceCommand : UsbConnectionState

data object PortNotFound : UsbConnectionState

data object ConnectionFailed : UsbConnectionState

data class ConnectedDevice(
    val vendorId: Int,
    val deviceName: String,
    val productId: Int,
    val productName: String?,
) : UsbConnectionState

enum class CanBusSpeed { SPEED_100_KBIT, SPEED_500_KBIT }

/** A device role whose VID/PID the USB settings can save. */
enum class DeviceType(val key: String) {
    CAN_BUS_ADAPTER("can_bus_adapter"),
}

data class UsbIds(val vendorId: Int, val productId: Int)

data class UsbVendor(val vendorId: Int)

/** Vendors of the binary-framed (Robotell-style) adapters: the CH340 USB bridge they are built on. */
fun supportedRobotellDevices(): List<UsbVendor> = listOf(UsbVendor(0x1A86))

/** Published when a serial device is closed. */
enum class ConnectionState { DISCONNECTED }

/**
 * A CAN source that is not a USB adapter (the mock source playing a trace from the app's assets):
 * it starts and stops emitting on request; its frames, in the binary adapter's framing, come on
 * [messages].
 */
interface DataSource : SerialDataSource {
    val sharingStrategy: Flow<Any?>
    val items: List<Any?>
    val state: Flow<ConnectedDevice>
    val messages: Flow<ByteArray>

    suspend fun initialize()

    suspend fun onDataReceived(command: Int, data: ArrayList<Int>, timestamp: Int)

    suspend fun setSpeed(speed: CanBusSpeed)

    suspend fun startEmitting()

    suspend fun disconnect()

    override fun flow(): Flow<ByteArray> = messages
}
