/*
 * A suspend function returning the owner's connectionResultOf applied to a freshly fetched serial
 * connection.
 */
package app.bridge.handlers

import usb.connection.SerialDataSource

class SerialConnectionLoader(
    private val owner: UsbAdapterReloader,
    private val serialSource: SerialDataSource,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return owner.connectionResultOf(serialSource.fetchConnection())
    }
}
