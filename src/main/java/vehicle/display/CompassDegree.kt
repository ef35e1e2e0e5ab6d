/*
 * Compass heading in degrees, formatted through a resource mask; -999 is printed as "---" instead
 * of a number.
 */
package vehicle.display

import app.resources.StringResources
import ru.cyleno.vaglauncher.R

data class CompassDegree(
    val value: Int,
) : CarEvent, DisplayFormattable {
    override fun format(resources: StringResources): String {
        return if (value == -999) {
            "---"
        } else {
            resources.formatString(R.string.core_canbus_compass_degree_mask, value)
        }
    }
}
