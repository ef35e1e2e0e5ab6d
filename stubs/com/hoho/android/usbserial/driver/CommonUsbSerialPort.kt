// Stand-in for usb-serial-for-android's CommonUsbSerialPort (not served by Maven Central): the
// shared base of the library's ports, here only the open/closed bookkeeping and the DEBUG switch.
package com.hoho.android.usbserial.driver

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import java.io.IOException

abstract class CommonUsbSerialPort(val device: UsbDevice, val portNumber: Int) : UsbSerialPort {
    @Volatile
    protected var connection: UsbDeviceConnection? = null

    val isOpen: Boolean
        get() = connection != null

    override fun open(connection: UsbDeviceConnection) {
        if (this.connection != null) throw IOException("Already open")
        this.connection = connection
        openInt()
    }

    override fun close() {
        if (connection == null) throw IOException("Already closed")
        closeInt()
        connection = null
    }

    protected abstract fun openInt()

    protected abstract fun closeInt()

    companion object {
        /** Logs transfers when true; process-wide, like the library's static flag. */
        @JvmStatic
        var DEBUG: Boolean = false
    }
}
