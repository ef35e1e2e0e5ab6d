// Stand-in for usb-serial-for-android's ProbeTable (not served by Maven Central): maps a USB
// vendor/product id pair to the driver class that handles it.
package com.hoho.android.usbserial.driver

class ProbeTable {
    private val drivers = LinkedHashMap<Pair<Int, Int>, Class<out UsbSerialDriver>>()

    fun addProduct(vendorId: Int, productId: Int, driverClass: Class<out UsbSerialDriver>): ProbeTable {
        drivers[vendorId to productId] = driverClass
        return this
    }

    fun findDriver(vendorId: Int, productId: Int): Class<out UsbSerialDriver>? = drivers[vendorId to productId]
}
