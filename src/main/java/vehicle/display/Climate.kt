/*
 * Immutable snapshot of climate-control state sent as a CarEvent. Every field has an off, zero or
 * empty default, so Climate() stands for a state with nothing on, and updates come from copy()
 * with only the changed fields set. Temperatures stay as ready-made strings; this class does no
 * formatting of its own.
 */
package vehicle.display

import events.SeatTemperature

data class Climate(
    val leftTemperature: String = "",
    val rightTemperature: String = "",
    val leftSeatHeater: ClimateSettings = ClimateSettings.OFF,
    val rightSeatHeater: ClimateSettings = ClimateSettings.OFF,

    val isAutoEnabled: Boolean = false,
    val isClimateDisabled: Boolean = false,

    val fanSpeed: Int = 0,

    val isMaxTopEnabled: Boolean = false,
    val isRearHeatEnabled: Boolean = false,
    val isMaxAcEnabled: Boolean = false,
    val isAcEnabled: Boolean = false,

    val isTopEnabled: Boolean = false,
    val isFrontEnabled: Boolean = false,
    val isBottomEnabled: Boolean = false,

    val isChangedByUser: Boolean = false,

    // Filled by ClimateStateParser from the climate unit's own frame (id 0x6DB), field by field.
    val isRearClimateOn: Boolean = false,
    val rearLeftReadSeatTemperature: SeatTemperature = SeatTemperature.OFF,
    val isRearSeatsMassageOn: Boolean = false,
    val rearRightReadSeatTemperature: SeatTemperature = SeatTemperature.OFF,
    val isFrontLeftSeatHeatOn: Boolean = false,
    val isFrontRightSeatHeatOn: Boolean = false,
    val isCabinClimateOn: Boolean = false,
    val canCabinVentilation: Int = 0,
    val isHeaterDefrost: Boolean = false,
    val isHeaterLastRow: Boolean = false,
    val isSpindelVentilationOn: Boolean = false,
    val isOn: Boolean = false,
    val isFan: Boolean = false,
) : CarEvent
