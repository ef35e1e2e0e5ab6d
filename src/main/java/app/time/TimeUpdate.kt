package app.time

/** One tick of the clock: the formatted time and date, and the hour and minute the dials need. */
data class TimeUpdate(
    val minute: Int,
    val time: String,
    val hour: Int,
    val date: String,
)
