// Stand-in for usb-serial-for-android's UsbSerialPort (com.github.mik3y:usb-serial-for-android is
// served only by JitPack, not by the Maven Central this build uses): the members the app calls.
package com.hoho.android.usbserial.driver

import android.hardware.usb.UsbDeviceConnection
import java.io.IOException

/** One serial port of a USB serial device. */
interface UsbSerialPort {
    @Throws(IOException::class)
    fun open(connection: UsbDeviceConnection)

    @Throws(IOException::class)
    fun close()

    @Throws(IOException::class)
    fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int)

    /** Writes all of [src]; throws IOException when the port is closed or the write times out. */
    @Throws(IOException::class)
    fun write(src: ByteArray, timeout: Int)

    /** Reads what the device has into [dest], waiting up to [timeout] ms; returns the count, 0 if none. */
    @Throws(IOException::class)
    fun read(dest: ByteArray, timeout: Int): Int

    companion object {
        const val DATABITS_8 = 8
        const val STOPBITS_1 = 1
        const val PARITY_NONE = 0
    }
}
