package events

/**
 * Seat heating level as the climate unit sends it (0 is off, 1..3 the levels).
 */
enum class SeatTemperature(val value: Int) {
    OFF(0),
    LEVEL_1(1),
    LEVEL_2(2),
    LEVEL_3(3);

    companion object {
        /** An unknown byte reads as off rather than failing the whole climate frame. */
        fun fromValue(value: Int): SeatTemperature = entries.firstOrNull { it.value == value } ?: OFF
    }
}
