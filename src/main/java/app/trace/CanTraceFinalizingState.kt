/*
 * Recorder state while a session stops, carrying its final counters and reason.
 */
package app.trace


internal data class Finalizing(
    val writtenFrames: Long, val droppedFrames: Long, val reason: DisableReason
) : CanTraceState
