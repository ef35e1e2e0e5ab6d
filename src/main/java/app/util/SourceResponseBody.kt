/*
 * Wraps a buffered source as a response body that closes it.
 */
package app.util

import okio.BufferedSource

data class SourceResponseBody(
    val source: BufferedSource
) : AutoCloseable {
    override fun close() {
        source.close()
    }
}
