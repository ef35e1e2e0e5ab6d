package clock

import android.content.Context
import app.callback.TickCallback
import app.time.TimeUpdate
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Publishes the current time and date as TimeUpdate events. The ticker drives it through
 * publishTime.
 */
class TimeTicker(val context: Context) {

    val timeFormat = SimpleDateFormat("HH:mm")

    val dateFormat = SimpleDateFormat("dd.MM.yy")

    /**
     * With no replay, tryEmit never suspends, and an update that cannot be delivered at once is
     * lost. The one-slot buffer is what lets tryEmit reach a waiting collector at all.
     */
    val events = MutableSharedFlow<TimeUpdate>(replay = 0, extraBufferCapacity = 1)

    val ticker = TickCallback({ publishTime() }, 5)

    var enabled = false

    fun publishTime() {
        val calendar = Calendar.getInstance()

        val dateTime = calendar.time

        // Both strings come from one Calendar snapshot, so the time and date always match.
        val formattedTime = timeFormat.format(dateTime)
        val formattedDate = dateFormat.format(dateTime)

        val minute = calendar.get(Calendar.MINUTE)
        val hour = calendar.get(Calendar.HOUR)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)

        events.tryEmit(TimeUpdate(minute, formattedTime, hour, formattedDate))
    }

    /** The hour of the day (0-23) and the minute now; the dial folds the hour itself. */
    fun getHourAndMinute(): Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.HOUR_OF_DAY) to calendar.get(Calendar.MINUTE)
    }
}
