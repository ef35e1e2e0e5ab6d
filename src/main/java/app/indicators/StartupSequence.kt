/*
 * Calls the view model's startup updates in sequence, so each returns before the next starts.
 * Parking sensors start only after the parking and light state updates.
 */
package app.indicators

import kotlinx.coroutines.CoroutineScope

class StartupSequence(private val viewModel: IndicatorsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateSeatbeltState()
        viewModel.updateConnectionState()
        viewModel.updateLowFuelState()
        viewModel.updateDoorState()
        viewModel.updateParkingState()
        viewModel.updateLightsState()
        viewModel.startParkingSensors()
        viewModel.updateBluetoothState()
    }
}
