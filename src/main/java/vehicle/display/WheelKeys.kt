package vehicle.display

/**
 * Data class equality makes two presses of one key compare equal.
 */
data class WheelKeys(
    val pressedKey: MediaButton,
) : CarEvent
