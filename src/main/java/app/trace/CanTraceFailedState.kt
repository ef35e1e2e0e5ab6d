/*
 * Recorder state holding the failure that stopped CAN trace writing.
 */
package app.trace

internal data class Failed(val failure: TraceFailure) : CanTraceState
