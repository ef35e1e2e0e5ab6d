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
internal class TimeTicker(val context: Context) {

    val timeFormat = SimpleDateFormat("HH:mm")

    val dateFormat = SimpleDateFormat("dd.MM.yy")

    /**
     * With no replay, tryEmit never suspends, and an update that cannot be delivered at once is
     * lost.
     */
    val events = MutableSharedFlow<TimeUpdate>(replay = 0)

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
}
