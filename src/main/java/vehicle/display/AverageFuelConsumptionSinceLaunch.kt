/*
 * Since-launch fuel consumption event; format prints one decimal, e.g. 5.67 as "5.7", or "---" for
 * -1.
 */
package vehicle.display

import app.resources.StringResources

data class AverageFuelConsumptionSinceLaunch(
    val value: Float,
    val units: DistanceUnits,
) : CarEvent {
    fun format(resources: StringResources): String {
        return if (value == -1f) {
            "---"
        } else {
            "%.1f".format(value)
        }
    }
}
