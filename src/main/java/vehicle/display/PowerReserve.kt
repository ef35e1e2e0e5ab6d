/*
 * Remaining range in km as a CarEvent: -1 prints "---", otherwise e.g. 350 prints "350" then the
 * km unit string.
 */
package vehicle.display

import app.resources.StringResources
import ru.cyleno.vaglauncher.R

data class PowerReserve(
    val km: Int,
) : CarEvent, DisplayFormattable {

    override fun format(resources: StringResources): String {
        return if (km == -1) {
            "---"
        } else {
            "$km ${resources.formatString(R.string.core_canbus_km_unit)}"
        }
    }
}
