/*
 * Makes the clicked row's USB device the saved CAN bus adapter. It reloads the device list on IO,
 * finds the device, saves its vendor and product ids, then refreshes the connection and rebuilds
 * the list.
 */
package app.bridge.handlers

import app.launcher2.UsbDeviceListLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.items.TwoLineUiItem
import usb.connection.DeviceType as DeviceKind
import usb.connection.UsbIds

class UsbAdapterConnector(
    private val usbItem: TwoLineUiItem,
    private val viewModel: UsbSettingsViewModel,
) {
    suspend fun connect() {
        val deviceId = usbItem.itemId
        val devices = withContext(Dispatchers.IO) { UsbDeviceListLoader(viewModel.usbDevicesProvider.get()).loadUsbDevices() }
        // Row ids are device hashCodes (UsbDeviceListReloader); a device gone since the list was
        // built returns early without saving.
        val device = devices.firstOrNull { it.hashCode() == deviceId } ?: return
        viewModel.targetDeviceInfoProvider.get().savePageIds(
            DeviceKind.CAN_BUS_ADAPTER,
            UsbIds(device.vendorId, device.productId)
        )
        viewModel.refreshConnection()
        viewModel.startUsbListReload()
    }
}
