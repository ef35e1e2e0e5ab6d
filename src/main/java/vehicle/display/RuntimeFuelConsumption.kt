/*
 * Live fuel consumption with its unit: always one decimal plus the unit text, e.g. 7.46 as "7.5"
 * and the unit.
 */
package vehicle.display

import app.resources.StringResources

data class RuntimeFuelConsumption(
    val value: Float,
    val units: DistanceUnits,
) : CarEvent, DisplayFormattable {

    override fun format(resources: StringResources): String {
        return "%.1f %s".format(value, resources.formatString(units.resId))
    }
}
