package app.coroutines

import Kb.ConnectedDevice

class SerialDataCollector(
    val repository: SerialDataRepository
) {

    /**
     * True only when the awaited device is a ConnectedDevice; any other result gives false.
     */
    suspend fun collect(): Boolean {
        return repository.serialDataSource.awaitDevice() is ConnectedDevice
    }
}
