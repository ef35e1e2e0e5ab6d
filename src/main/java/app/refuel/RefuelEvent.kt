package app.refuel

/** A refuel the controller detected: [litres] added, at [timestampMs], at [mileageKm] (0 if unknown). */
data class RefuelEvent(
    val timestampMs: Long,
    val litres: Int,
    val mileageKm: Int,
)
