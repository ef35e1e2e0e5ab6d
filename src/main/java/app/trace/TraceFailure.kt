/*
 * Reason text for a tracing failure, held by the Failed state.
 */
package app.trace

internal data class TraceFailure(val message: String)
