package vehicle.display

/**
 * A default instance has empty temperature strings, both heaters OFF, fan speed 0 and every flag
 * false.
 */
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
) : CarEvent
