/*
 * Returns a list snapshot of the USB devices the holder's usbManager currently reports.
 */
package app.launcher2

import android.hardware.usb.UsbDevice

class UsbDeviceListLoader(
    private val source: UsbDeviceHolder
) {
    suspend fun loadUsbDevices(): List<UsbDevice> = source.usbManager.deviceList.values.toList()
}
