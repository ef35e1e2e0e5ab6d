/*
 * A log entry chosen under the throttling lock and written after the lock is released.
 */
package app.state2

internal data class PendingLog(
    val message: String,
    val throwable: Throwable
)
