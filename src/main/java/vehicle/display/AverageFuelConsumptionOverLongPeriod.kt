/*
 * Long-period average fuel consumption as a CarEvent, printed as bare one-decimal text.
 */
package vehicle.display

import app.resources.StringResources

data class AverageFuelConsumptionOverLongPeriod(
    val value: Float = -1f,
    val units: DistanceUnits = DistanceUnits.L_100KM,
) : CarEvent {
    fun format(resources: StringResources): String {
        // -1, also the default, prints "---"; otherwise e.g. 6.84 prints "6.8" in the default
        // locale, with no unit text.
        return if (value == -1f) {
            "---"
        } else {
            "%.1f".format(value)
        }
    }
}
