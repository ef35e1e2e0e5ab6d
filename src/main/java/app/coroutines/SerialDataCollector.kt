/*
 * Reports whether opening the repository's serial data source yields a ConnectedDevice.
 */
package app.coroutines

import usb.connection.ConnectedDevice

class SerialDataCollector(
    val repository: SerialDataRepository
) {

    suspend fun collect(): Boolean {
        return repository.serialDataSource.openDevice() is ConnectedDevice
    }
}
