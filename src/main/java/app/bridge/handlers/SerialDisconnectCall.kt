/*
 * A suspend function that disconnects the serial source and always returns null.
 */
package app.bridge.handlers

import usb.connection.SerialDataSource

class SerialDisconnectCall(
    private val serialSource: SerialDataSource,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        serialSource.disconnect()
        return null
    }
}
