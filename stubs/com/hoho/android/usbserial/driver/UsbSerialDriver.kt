// Stand-in for usb-serial-for-android's UsbSerialDriver (not served by Maven Central): the members
// the app calls.
package com.hoho.android.usbserial.driver

import android.hardware.usb.UsbDevice

/** A driver bound to one USB device, exposing its serial ports. */
interface UsbSerialDriver {
    val device: UsbDevice
    val ports: List<UsbSerialPort>
}
