/*
 * Parking-sensor readings, with one sensor's text built on demand.
 */
package vehicle.display

import app.resources.StringResources
import ru.cyleno.vaglauncher.R

data class ParkingSensorsValues(
    val data: List<Int> = emptyList(),
    val isFrontSensors: Boolean = false,
    val l: Float = 0f,
    val lc: Float = 0f,
    val rc: Float = 0f,
    val r: Float = 0f,
) : CarEvent {

    /**
     * index must lie within data, else the list access throws; 255 renders as the infinity sign,
     * and e.g. 40 renders as "40" plus the cm unit.
     */
    fun formatValue(index: Int, resources: StringResources): String {
        return if (data[index] == 255) {
            "\u221e"
        } else {
            "${data[index]} ${resources.formatString(R.string.core_canbus_cm)}"
        }
    }
}
