// Stand-in for usb-serial-for-android's UsbSerialProber (not served by Maven Central): finds the
// driver for a device through a ProbeTable and builds it with its (UsbDevice) constructor, as the
// library does. The default table knows the device stand-ins under stubs/standin/usb.
package com.hoho.android.usbserial.driver

import android.hardware.usb.UsbDevice
import standin.usb.ExhaustControllerDriver
import standin.usb.RobotellTraceDriver
import standin.usb.SlcanTraceDriver

class UsbSerialProber(private val probeTable: ProbeTable) {

    fun probeDevice(device: UsbDevice): UsbSerialDriver? {
        val driverClass = probeTable.findDriver(device.vendorId, device.productId) ?: return null
        return driverClass.getConstructor(UsbDevice::class.java).newInstance(device)
    }

    companion object {
        @JvmStatic
        fun getDefaultProbeTable(): ProbeTable = ProbeTable()
            .addProduct(RobotellTraceDriver.VENDOR_ID, RobotellTraceDriver.PRODUCT_ID, RobotellTraceDriver::class.java)
            .addProduct(ExhaustControllerDriver.VENDOR_ID, ExhaustControllerDriver.PRODUCT_ID, ExhaustControllerDriver::class.java)
            .addProduct(SlcanTraceDriver.VENDOR_ID, SlcanTraceDriver.PRODUCT_ID, SlcanTraceDriver::class.java)

        @JvmStatic
        fun getDefaultProber(): UsbSerialProber = UsbSerialProber(getDefaultProbeTable())
    }
}
