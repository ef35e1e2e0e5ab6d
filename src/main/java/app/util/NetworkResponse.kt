/*
 * Holds one HTTP response's status code, timings, headers, optional body and delegate.
 */
package app.util

data class NetworkResponse(
    val code: Int,
    val requestMillis: Long,
    val responseMillis: Long,
    val headers: FlowSink,
    val body: SourceResponseBody?,
    val delegate: Any?
)
