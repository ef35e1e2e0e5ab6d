package app.database2

import java.util.Date

/**
 * The Room type converter of the fuel and refuel DAOs: dates are stored as epoch milliseconds,
 * the unit their cursor readers turn back into Date.
 */
class DateConverter {
    fun toTimestamp(date: Date): Long = date.time
}
