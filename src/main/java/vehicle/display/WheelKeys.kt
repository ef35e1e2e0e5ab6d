package vehicle.display

/**
 * Data class equality makes two presses of one key compare equal.
 */
data class WheelKeys(
    @JvmField val pressedKey: MediaButton,
) : CarEvent {
    /** A key is down: any key but [MediaButton.NONE] (app/indicators/IndicatorStateUpdater pages on presses). */
    val isPressed: Boolean get() = pressedKey != MediaButton.NONE
}
