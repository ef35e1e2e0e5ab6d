package deviceinfo

import usb.connection.DeviceType
import usb.connection.UsbIds

/**
 * The USB device the user picked for a role in the USB adapter settings (saved VID/PID), or null
 * when none was picked and the first supported device will do.
 */
fun interface TargetDeviceInfoProvider {
    suspend fun findDevice(deviceType: DeviceType): UsbIds?
}
