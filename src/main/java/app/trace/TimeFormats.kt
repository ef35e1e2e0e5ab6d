/*
 * Holds one shared 24-hour hours:minutes:seconds formatter using the English locale.
 */
package app.trace

import java.time.format.DateTimeFormatter
import java.util.Locale

object TimeFormats {
    internal val TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.ENGLISH)
}
