package app.serial

import usb.connection.SerialDataSource

/**
 * Hands out the serial source of the adapter type chosen in settings; CanEventProvider asks once,
 * on first use, so the USB stack is not touched before then.
 */
fun interface SerialDataSourceProvider {
    fun get(): SerialDataSource
}
