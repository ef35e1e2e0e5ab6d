package app.trace

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/**
 * One recording: the reader job feeds [frames] from the bus, the writer job drains it into
 * [fileWriter]. The counters are atomics because the two jobs and the state publisher update them
 * from different threads.
 */
class RecordingSession(
    val startedAtMillis: Long,
    val frames: Channel<CanFrame>,
    val fileWriter: TraceFileWriter,
    val readJob: Job,
    val writeJob: Job,
) {
    /** Frames taken from the bus, including those the full channel later dropped. */
    val receivedFrames = AtomicLong()
    val writtenFrames = AtomicLong()
    val droppedFrames = AtomicLong()
    val writtenBytes = AtomicLong()
    val isStopped = AtomicBoolean()

    /** Stays USER_DISABLED until another reason is assigned. */
    @Volatile
    var status: DisableReason = DisableReason.USER_DISABLED

    /** Seeded with the start time so the first line never goes back before it. */
    var lastActivityMillis: Long = startedAtMillis
}
