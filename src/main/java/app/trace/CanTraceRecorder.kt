/*
 * Records CAN frames into a tab-separated trace file and publishes progress through canTraceFlow.
 * Commands arrive on a bounded channel that TraceLoopCoroutine consumes; it is launched once, at
 * construction, in the recorder's own scope. runWriteLoop drains a session's frame channel, turns
 * each frame into one line and writes lines in batches. stopRecording shuts a session down in a
 * fixed order: mark it stopped, cancel reading, close the frame channel, wait for the writer, then
 * clear the session and the state.
 */
package app.trace

import app.concurrency.AppDispatchers
import app.core.Clock
import dagger.Lazy as Provider
import app.state2.CanEventProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ru.cyleno.vaglauncher.core.logger.Logger
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.time.Instant
import java.time.ZoneId
import kotlin.math.max

class CanTraceRecorder(
    internal val canBusEventsProvider: Provider<CanEventProvider>,
    dispatchers: Provider<AppDispatchers>,
    internal val traceFileWriter: Provider<TraceFileCreator>,
    internal val clock: Provider<Clock>
) {
    internal val managerScope = CoroutineScope(dispatchers.get().default + Job())
    /**
     * Bounded to 64 queued commands; see enqueueCommand for what happens when it is full.
     */
    internal val commands = Channel<CanTraceCommand>(64)
    private val stateSource = MutableStateFlow<CanTraceState>(Uninitialized)
    val canTraceFlow = stateSource.asStateFlow()

    /**
     * Current recording session, or null when none is active; stopRecording clears it.
     */
    internal var session: RecordingSession? = null

    init {
        managerScope.launch(block = TraceLoopCoroutine(this))
    }

    suspend fun stopRecording(reason: DisableReason) {
        val session = session ?: run {
            // Сессии нет: сбрасываем только незавершённую финализацию
            if (stateSource.value is Finalizing) stateSource.value = Uninitialized
            return
        }
        // The reason is set before Finalizing is published so that the state carries it; an
        // existing Failed state is left as is so the error stays visible.
        session.status = reason
        session.isStopped.set(true)
        if (stateSource.value !is Failed) setFinalizing(session)
        // The read job is finished before the frame channel closes. Closing still lets
        // runWriteLoop receive buffered frames, write them and return, and join waits for that.
        session.readJob.cancelAndJoin()
        session.frames.close()
        session.writeJob.join()
        // The field is cleared only if no other session replaced this one while the call was
        // suspended.
        if (this.session === session) {
            this.session = null
        }
        if (stateSource.value !is Failed) {
            stateSource.value = Uninitialized
        }
    }

    internal suspend fun runWriteLoop(session: RecordingSession) {
        val lines = ArrayList<String>(WriteBatchSize)
        while (true) {
            // A null result means a full second passed with no frame. A failed result means the
            // channel is closed and drained.
            val result = withTimeoutOrNull(WriteIntervalMs) { session.frames.receiveCatching() }
            if (result == null) {
                // За интервал кадров не было: сбрасываем накопленное
                writeBatch(session, lines)
                continue
            }
            val message = result.getOrNull() ?: run {
                writeBatch(session, lines)
                return
            }
            // Times never go backwards in the file: frames stamped 1000, 1200 and 1100 are written
            // as 1000, 1200 and 1200.
            session.lastActivityMillis = max(session.lastActivityMillis, message.timestamp)
            val time = TimeFormats.TIME_FORMATTER
                .format(Instant.ofEpochMilli(session.lastActivityMillis).atZone(ZoneId.systemDefault()))
                .padStart(9, '0')
            // Lowercase hex with a # prefix and at least three digits, for example 0x1A becomes
            // #01a.
            val id = message.id.toHexString(format = HexFormat {
                number.prefix = "#"
                number.minLength = 3
                number.removeLeadingZeros = true
                upperCase = false
            })
            // Bytes are masked to 0..255 so negative values do not sign-extend. The text is
            // left-padded to 23 characters, the width of eight bytes (8×2 digits plus 7 spaces).
            val data = message.data.joinToString(" ") { byte ->
                "%02X".format(byte.toInt() and 0xFF)
            }.padStart(23)
            lines.add("$time\t1\t00000004\t$id\t${message.dlc}\t$data\t00000000\t        \t")
            // A full batch of 128 lines is written at once; writeBatch empties the list.
            if (lines.size == WriteBatchSize) writeBatch(session, lines)
        }
    }

    /**
     * Appends the lines, then adds each line's UTF-8 size plus one newline byte to writtenBytes
     * and the line count to writtenFrames.
     */
    private fun writeBatch(session: RecordingSession, lines: ArrayList<String>) {
        if (lines.isEmpty()) return
        val bytes = session.writtenBytes
        val fileWriter = session.fileWriter
        // Writing after writeFooter has closed the writer throws IllegalStateException here.
        check(!fileWriter.finalized) { "CAN trace file is already finalized" }
        for (line in lines) {
            fileWriter.writer.append(line).append('\n')
        }
        bytes.addAndGet(lines.sumOf { (it.toByteArray(StandardCharsets.UTF_8).size + 1).toLong() })
        session.writtenFrames.addAndGet(lines.size.toLong())
        lines.clear()
        // Refreshes the counters without changing the state kind; Failed and Uninitialized are
        // left untouched.
        when (stateSource.value) {
            is Running -> setRunning(session)
            is Finalizing -> setFinalizing(session)
            else -> {}
        }
    }

    /**
     * Never suspends. If 64 commands are already queued, trySend fails and the command is dropped
     * with a warning.
     */
    fun enqueueCommand(command: CanTraceCommand) {
        val result = commands.trySend(command)
        if (result.isFailure) Logger.w(TAG, "CAN trace command queue is full; command is ignored")
    }

    fun handleWriteError(throwable: Throwable) {
        Logger.e(TAG, "Failed to write CAN trace", throwable)
        // When the exception has no message, its class name is used.
        stateSource.value = Failed(TraceFailure(throwable.message ?: throwable::class.java.simpleName))
    }

    fun requestFinalize(reason: DisableReason) {
        // Only a Running state moves to Finalizing, keeping its last counters; in any other state
        // nothing changes.
        val running = stateSource.value as? Running ?: return
        stateSource.value = Finalizing(
            writtenFrames = running.writtenFrames,
            droppedFrames = running.droppedFrames,
            reason = reason,
        )
    }

    /**
     * Counters are read from the session's atomics at the moment of the call.
     */
    private fun setFinalizing(session: RecordingSession) {
        stateSource.value = Finalizing(
            writtenFrames = session.writtenFrames.get(),
            droppedFrames = session.droppedFrames.get(),
            reason = session.status,
        )
    }

    internal fun setRunning(session: RecordingSession) {
        stateSource.value = Running(
            startMillis = session.startedAtMillis,
            writtenFrames = session.writtenFrames.get(),
            droppedFrames = session.droppedFrames.get(),
            writtenBytes = session.writtenBytes.get(),
        )
    }
}

private const val TAG = "CanTraceRecorder"
/**
 * Lines buffered before a forced write.
 */
private const val WriteBatchSize = 128
/**
 * Idle time after which a partial batch is written.
 */
private const val WriteIntervalMs = 1000L
