package app.indicators

import kotlinx.coroutines.delay

// Leaves the parking sensors state when no events arrive within the timeout
class ParkingTimeoutCoroutine(
    private val viewModel: IndicatorsViewModel,
) {
    suspend fun invokeSuspend() {
        // Cancelling during this 1.5 s wait skips both steps below.
        delay(1500L)
        viewModel.parkingSensorsShown = false
        viewModel.returnFromParkingSensors("parking sensors events timeout")
    }
}
