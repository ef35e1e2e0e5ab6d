/*
 * Handles a light-state event by storing its DRL flag and sending updateScreenState a
 * ScreenStateUpdate with the computed sensor flag and both switches.
 */
package app.indicators

import vehicle.display.LightState

class ParkingStateHandler(
    private val viewModel: IndicatorsViewModel,
    private val highBeamEnabled: Boolean,
    private val rearFogEnabled: Boolean
) : (Any) -> Unit {
    override fun invoke(state: Any) {
        val lightState = state as LightState
        val sensorsVisible = lightState.isDrlEnabled
        // Stored first, so HandbrakeStateHandler's DRL fallback later reads this value.
        viewModel.sensorsReady = sensorsVisible
        val displaySensors = if (viewModel.updatePending && viewModel.resumePending) false else viewModel.parkingSensorsActive && sensorsVisible
        viewModel.updateScreenState(
            ScreenStateUpdate(displaySensors, highBeamEnabled, lightState, rearFogEnabled)
        )
    }
}
