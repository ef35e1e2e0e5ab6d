package app.flow6

import app.settings5.SettingsStore
import deviceinfo.TargetDeviceInfoProvider
import usb.connection.DeviceType
import usb.connection.UsbIds

/**
 * Reads and saves the vid and pid stored for a target type.
 */
class PageIdResolver @javax.inject.Inject constructor(
    private val appSettingsHolder: SettingsStore
) : TargetDeviceInfoProvider {

    suspend fun savePageIds(
        targetType: DeviceType,
        pageIds: UsbIds
    ) {
        // Keys are the target key plus "_vid" or "_pid"; findPageIds must read the same names.
        appSettingsHolder.savePref("${targetType.key}_vid", pageIds.vendorId)
        appSettingsHolder.savePref("${targetType.key}_pid", pageIds.productId)
    }

    suspend fun findPageIds(targetType: DeviceType): UsbIds? {
        val vid = appSettingsHolder.readInt(-1, "${targetType.key}_vid")
        val pid = appSettingsHolder.readInt(-1, "${targetType.key}_pid")
        // -1 is the read default, so a missing vid or pid returns null.
        if (vid == -1 || pid == -1) {
            return null
        }
        return UsbIds(vid, pid)
    }

    /** The adapter the user picked in the USB settings is the one the CAN source connects to. */
    override suspend fun findDevice(deviceType: DeviceType): UsbIds? = findPageIds(deviceType)
}
