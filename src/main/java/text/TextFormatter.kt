package text

import app.resources.StringResources
import java.util.concurrent.TimeUnit
import ru.cyleno.vaglauncher.R

/**
 * The texts of the trip computer (the driving and fuel-consumption pages): a reading with its
 * unit, optionally led by the average sign, and a duration in hours and minutes. The pages put
 * these under the value labels, so the pieces are joined by single spaces.
 */
object TextFormatter {

    /** `prefix value unit`; a null prefix (mileage, fuel) is left out. */
    fun formatWithUnit(prefix: CharSequence?, value: CharSequence, unit: CharSequence): CharSequence =
        listOfNotNull(prefix, value, unit).joinToString(" ")

    /** 135 minutes give "02:15 h"; hours are not capped, as on the car's own display. */
    fun formatMinutes(minutes: Int, resources: StringResources): String {
        val hours = TimeUnit.MINUTES.toHours(minutes.toLong())
        return "%02d:%02d %s".format(hours, minutes % 60, resources.formatString(R.string.core_canbus_hours_unit))
    }
}
