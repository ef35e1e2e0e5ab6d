/*
 * Appends a line, prefixed with the current time, to the session's file log, only after the given
 * job (if any) has completed.
 */
package app.canbus2

import java.time.LocalTime
import kotlinx.coroutines.Job

internal class LogWriter(
    private val connection: Job?,
    private val service: CanBusServiceSession,
    private val message: String
) {
    suspend fun write() {
        connection?.join()
        service.fileLogger.get().writeLine(
            line = CanBusServiceSession.TIME_FORMATTER.format(LocalTime.now()) + " $message"
        )
    }
}
