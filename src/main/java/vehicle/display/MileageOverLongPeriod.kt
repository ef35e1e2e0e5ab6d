/*
 * Long-period mileage in km; -1 shows as "---", other values as bare digits with no unit text.
 */
package vehicle.display

import app.resources.StringResources

data class MileageOverLongPeriod(
    val km: Int,
) : CarEvent, DisplayFormattable {

    override fun format(resources: StringResources): String {
        return if (km == -1) {
            "---"
        } else {
            km.toString()
        }
    }
}
