/*
 * Builds the current local time as a string with milliseconds and a colon-separated zone offset,
 * formatted with a fixed Russian locale.
 */
package ru.pellalor.platform.clickstream.clickstreamlite.internal.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal object TimeUtils {

    val locale: Locale = Locale("RU")

    fun currentTimestamp(): String {
        val calendar = Calendar.getInstance()
        val now: Date = calendar.time
        // A new formatter is made on every call, so no SimpleDateFormat instance is shared between
        // callers.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale)
        val tz = StringBuilder(format.format(now))
        // Turns the zone offset "+0300" into "+03:00"
        tz.insert(tz.length - 2, ":")
        return tz.toString()
    }
}
