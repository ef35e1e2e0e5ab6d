package app.trace

/**
 * What the recorder is doing, for the settings switch and the recording indicator.
 */
sealed interface CanTraceState

/** No recording, or the last one ended cleanly. */
data object Uninitialized : CanTraceState

/** Recording; the counters are refreshed after each batch written to the file. */
internal data class Running(
    val startMillis: Long,
    val writtenFrames: Long,
    val droppedFrames: Long,
    val writtenBytes: Long,
) : CanTraceState

/** One frame as it goes into the trace: [timestamp] is when the app received it. */
data class CanFrame(
    val id: Int,
    val dlc: Int,
    val data: List<Int>,
    val timestamp: Long,
)
