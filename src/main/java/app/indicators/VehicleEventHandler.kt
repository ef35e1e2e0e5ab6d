/*
 * Applies one kind of vehicle event to the indicator screen state, with the kind fixed by the type
 * given at construction. Each call casts the event to the class its type expects, so a mismatched
 * event throws ClassCastException. Most branches write a copy straight into
 * viewModel._screenState, while the temperature branch goes through updateScreenState.
 */
package app.indicators

import ru.evtatia.sdk.auth.utils.f_2
import vehicle.display.ChargeStatus
import vehicle.display.DoorStatus
import vehicle.display.LowFuel
import vehicle.display.OutdoorTemperature
import vehicle.display.PressBrake
import vehicle.display.TurnLightData

class VehicleEventHandler(
    private val viewModel: IndicatorsViewModel,
    private val type: Int
) : (Any) -> Unit {
    // type: 0 brake, 1 outdoor temperature, 2 doors, 3 turn lights, 4 seatbelt, otherwise low fuel
    override fun invoke(event: Any) {
        when (type) {
            0 -> {
                val (enabled) = event as PressBrake
                viewModel._screenState.value = viewModel._screenState.value.copy(isBrakePressed = enabled)
            }
            1 -> {
                val temperature = event as OutdoorTemperature
                // A reading of exactly -99f is ignored and leaves the screen state as it was.
                if (temperature.value != -99f) {
                    viewModel.updateScreenState(
                        f_2(temperature, 13)
                    )
                }
            }
            2 -> {
                val doorStatus = event as DoorStatus
                viewModel._screenState.value = viewModel._screenState.value.copy(isAnyDoorOpen = doorStatus.isAnyDoorOpen)
            }
            3 -> {
                val turnLight = event as TurnLightData
                viewModel._screenState.value = viewModel._screenState.value.copy(
                    isLeftTurnLightEnabled = turnLight.isLeftEnabled,
                    isRightTurnLightEnabled = turnLight.isRightEnabled
                )
                // The same left and right flags are copied into carLightsHelper's event flow, so
                // it stays in step with the screen state.
                viewModel.carLightsHelper._eventFlow.value = viewModel.carLightsHelper._eventFlow.value.copy(
                    leftTurnLightEnabled = turnLight.isLeftEnabled,
                    rightTurnLightEnabled = turnLight.isRightEnabled
                )
            }
            4 -> {
                val (isEnabled) = event as ChargeStatus
                viewModel._screenState.value = viewModel._screenState.value.copy(isSeatbeltEnabled = isEnabled)
            }
            else -> {
                // Any type outside 0 to 4 lands here.
                val (isEnabled) = event as LowFuel
                viewModel._screenState.value = viewModel._screenState.value.copy(isLowFuel = isEnabled)
            }
        }
    }
}
