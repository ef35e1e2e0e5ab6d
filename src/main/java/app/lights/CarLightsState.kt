package app.lights

/**
 * The lamps the drive screens draw on the car picture; every light is off by default. Screens
 * change one or two flags with copy() as turn-light and light events arrive.
 */
data class CarLightsState(
    val leftTurnLightEnabled: Boolean = false,
    val rightTurnLightEnabled: Boolean = false,
    val fogLightEnabled: Boolean = false,
    val lowBeamEnabled: Boolean = false,
    val highBeamEnabled: Boolean = false,
) {
    /** The first commit's compiled form (CarLightsState.java :78-85) prints the flags under these names. */
    override fun toString(): String =
        "CarLightsState(isLeftTurnLightEnabled=$leftTurnLightEnabled, isRightTurnLightEnabled=$rightTurnLightEnabled, " +
            "isFogEnabled=$fogLightEnabled, isLowBeamEnabled=$lowBeamEnabled, isHighBeamEnabled=$highBeamEnabled)"
}
