/*
 * Time since launch in minutes, rendered as hh:mm plus an hours unit, or "--:--" for -1.
 */
package vehicle.display

import app.resources.StringResources
import java.util.concurrent.TimeUnit
import ru.cyleno.vaglauncher.R

data class TimeSinceLaunch(
    val minutes: Int,
) : CarEvent {
    fun formatDuration(resources: StringResources): String {
        return if (minutes == -1) {
            "--:--"
        } else {
            // toHours truncates: 59 gives 0 and 6000 gives 100, which %02d prints as "100", not
            // wrapped.
            val hours = TimeUnit.MINUTES.toHours(minutes.toLong())
            val minutes = minutes % 60
            "%02d:%02d %s"
                .format(
                    hours,
                    minutes,
                    resources.formatString(R.string.core_canbus_hours_unit)
                )
        }
    }
}
