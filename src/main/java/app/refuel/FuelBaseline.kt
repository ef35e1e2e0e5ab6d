package app.refuel

/**
 * The fuel level the refuel controller compares against, kept across restarts so a refuel made
 * while the head unit was off is still found.
 */
data class FuelBaseline(
    val litres: Int,
    val timestampMs: Long,
    val isStop: Boolean,
)
