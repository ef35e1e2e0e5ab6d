package app.serial

import usb.connection.SerialDataSource
import usb.connection.UsbDataSource

/**
 * The [SerialDataSourceProvider] of the binding catalogue (entry 14): the USB adapter's source.
 * The adapter is built on the first [get], so CanEventProvider's first read is what touches the
 * USB stack.
 */
class SerialDataSourceImpl(
    private val usbSource: dagger.Lazy<UsbDataSource>,
) : SerialDataSourceProvider {
    override fun get(): SerialDataSource = usbSource.get()
}
