/*
 * Copies IndicatorScreenState with DRL set to the precomputed flag. High-beam and rear-fog are on
 * only when both the constructor switch and the matching LightState flag are true.
 */
package app.indicators

import vehicle.display.LightState

class ScreenStateUpdate(
    private val displaySensors: Boolean,
    private val highBeamEnabled: Boolean,
    private val lightState: LightState,
    private val rearFogEnabled: Boolean
) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        return (state as IndicatorScreenState).copy(
            isDrlEnabled = displaySensors,
            isHighBeamEnabled = highBeamEnabled && lightState.isHighBeamEnabled,
            isRearFogEnabled = rearFogEnabled && lightState.isRearFogEnabled
        )
    }
}
