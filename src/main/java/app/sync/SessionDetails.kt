/*
 * Holds one session id; data class supplies value equality and copy.
 */
package app.sync

internal data class SessionDetails(
    val sessionId: String,
)
