/*
 * A suspend function that closes the serial source and always returns null.
 */
package app.bridge.handlers

import usb.connection.SerialDataSource

class SerialCloser(
    private val serialSource: SerialDataSource,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        serialSource.close()
        return null
    }
}
