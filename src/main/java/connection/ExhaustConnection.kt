package connection

import android.hardware.usb.UsbDevice
import kotlinx.coroutines.flow.Flow

/**
 * A USB serial device the app talks to in fixed-size frames (the exhaust-valve controller): open
 * it, read its frames from [dataFlow], its failures from [errorFlow], and where an open attempt
 * ended from [getState].
 */
interface CloseWindowContinuation {
    suspend fun close()

    fun errorFlow(): Flow<Any?>

    fun vendors(): List<VendorEntry>

    fun dataFlow(): Flow<Any?>

    suspend fun setSpeed(speed: ConnectionSpeed)

    suspend fun openDevice(): Any?

    fun getState(): Flow<Any?>

    suspend fun process(x: Int, data: ArrayList<Byte>, index: Int)

    suspend fun disconnect()
}

enum class ConnectionSpeed { SPEED_100_KBIT, SPEED_500_KBIT }

/** A USB vendor whose devices may be the controller. */
data class VendorEntry(val vendorId: Int)

/** Where an attempt to open the device ended (besides usb.connection.ConnectedDevice). */
data object DeviceNotFound

/** The device is there but the user has not allowed the app to use it yet. */
data class PermissionRequired(val device: UsbDevice)

data object DriverNotFound

data object NoPorts

data object CannotOpen
