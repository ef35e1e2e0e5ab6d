package vehicle.display

/**
 * Data class equality makes two presses of one key compare equal.
 */
data class WheelKeys(
    @JvmField val pressedKey: MediaButton,
) : CarEvent
