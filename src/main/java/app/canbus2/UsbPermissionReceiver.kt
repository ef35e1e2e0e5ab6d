/*
 * Takes the USB permission broadcast for one device and hands the answer to its controller, which
 * unregisters the receiver and calls the pending callback once.
 */
package app.canbus2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

class UsbPermissionReceiver(
    val controller: UsbPermissionController,
    val device: UsbDevice
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || intent.action != "ru.cyleno.vagcomfortable.USB_PERMISSION") return
        // Counts as granted if either the broadcast says so or the manager already reports
        // permission for the device.
        val granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) ||
            controller.usbManager.get().hasPermission(device)
        controller.complete(granted)
    }
}
