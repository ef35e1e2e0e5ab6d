/*
 * Moves log lines from any thread to one coroutine that alone touches the Writer, so callers never
 * wait on file I/O. Only the atomics and the channel are shared across threads; the batch, the
 * writer and the drop-report bookkeeping live inside writeLoop and pass through flushBatch as
 * arguments and a return value. Shutdown takes two calls: close stops intake and closes the
 * channel, then awaitClosed waits until the loop has written what remained and closed the writer.
 * Any exception in the loop stops intake, cancels the queue and goes to onFailure.
 */
package ru.cyleno.vaglauncher.core.logger

import java.io.Writer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Single-consumer queued log writer.
 *
 * Producers enqueue without blocking into a bounded channel that drops the oldest queued entry
 * when full. A worker launched on [writerDispatcher] drains the channel, batches entries, flushes
 * them after [batchSize] entries, [flushIntervalMillis] or an explicit flush request, and writes a
 * line about dropped entries at most once per [droppedReportIntervalMillis] unless forced.
 */
internal class QueuedFileLogWriter(
    coroutineScope: CoroutineScope,
    writerFactory: () -> Writer?,
    writerDispatcher: CoroutineDispatcher = Dispatchers.IO,
    queueCapacity: Int = DEFAULT_QUEUE_CAPACITY,
    private val batchSize: Int = DEFAULT_BATCH_SIZE,
    private val flushIntervalMillis: Long = DEFAULT_FLUSH_INTERVAL_MILLIS,
    private val droppedReportIntervalMillis: Long = DEFAULT_DROPPED_REPORT_INTERVAL_MILLIS,
    private val nanoTime: () -> Long = System::nanoTime,
    private val onFailure: (Throwable) -> Unit
) {

    /**
     * Only grows; flushBatch subtracts the total it last reported to find new drops.
     */
    private val droppedCount = AtomicLong(0)
    /**
     * Once false it never becomes true again; close or the ending worker clears it.
     */
    private val acceptingEntries = AtomicBoolean(true)
    /**
     * Set by requestFlush itself, so a flush still happens at the next processed command even if
     * the Flush command is evicted from a full queue.
     */
    private val flushRequested = AtomicBoolean(false)
    private val commands: Channel<Command> =
        Channel(
            capacity = queueCapacity,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        ) { command ->
            // Entries evicted from a full queue count as dropped
            if (command is Command.Entry) droppedCount.incrementAndGet()
        }

    /**
     * Launched at construction, so writerFactory runs on writerDispatcher, not on the caller's
     * thread.
     */
    private val workerJob: Job =
        coroutineScope.launch(writerDispatcher) {
            writeLoop(writerFactory)
        }

    internal suspend fun awaitClosed() {
        workerJob.join()
    }

    /**
     * getAndSet means only the first call closes the channel; entries already queued are still
     * drained and written.
     */
    internal fun close() {
        if (acceptingEntries.getAndSet(false)) commands.close()
    }

    /**
     * True only means the entry was queued; a later send into a full queue may still evict it.
     */
    fun enqueue(message: String, throwable: Throwable?): Boolean {
        if (!acceptingEntries.get()) return false
        return !commands.trySend(Command.Entry(message, throwable)).isFailure
    }

    fun getDroppedEntries(): Long = droppedCount.get()

    fun requestFlush() {
        if (!acceptingEntries.get()) return
        flushRequested.set(true)
        commands.trySend(Command.Flush)
    }

    /**
     * Every variable here belongs to this coroutine, so none of them needs locking.
     */
    private suspend fun writeLoop(writerFactory: () -> Writer?) {
        var writer: Writer? = null
        val batch = ArrayList<Command.Entry>(batchSize)
        var batchStartedAtNanos = 0L
        // Null until the first drop report, so the first report goes out without waiting for the
        // interval.
        var lastDroppedReportAtNanos: Long? = null
        var reportedDroppedEntries = 0L

        try {
            writer = writerFactory()
            while (true) {
                // With an empty batch there is no deadline, so it waits indefinitely; otherwise it
                // waits only until the batch's flush interval ends.
                val result = if (batch.isEmpty()) {
                    commands.receiveCatching()
                } else {
                    // Example with defaults: a batch started 400 ms ago leaves 600 ms; one started
                    // 1200 ms ago leaves 0 and skips the wait. The clamp covers a clock reading
                    // earlier than the start.
                    val elapsedMillis =
                        (nanoTime() - batchStartedAtNanos).coerceAtLeast(0L) / NANOS_PER_MILLISECOND
                    val remainingMillis = (flushIntervalMillis - elapsedMillis).coerceAtLeast(0L)
                    if (remainingMillis == 0L) {
                        null
                    } else {
                        withTimeoutOrNull(remainingMillis) { commands.receiveCatching() }
                    }
                }

                // Flush interval elapsed without a new command
                if (result == null) {
                    // A changed return value means a drop report was just written, which restarts
                    // the report interval.
                    val nextReportedDroppedEntries = flushBatch(
                        writer = writer,
                        batch = batch,
                        reportedDroppedEntries = reportedDroppedEntries,
                        lastDroppedReportAtNanos = lastDroppedReportAtNanos,
                        forceDroppedReport = false
                    )
                    if (nextReportedDroppedEntries != reportedDroppedEntries) {
                        lastDroppedReportAtNanos = nanoTime()
                    }
                    reportedDroppedEntries = nextReportedDroppedEntries
                    continue
                }

                // Reached after close once the queue is empty: write the rest and force any
                // pending drop report.
                if (result.isClosed) {
                    flushBatch(
                        writer = writer,
                        batch = batch,
                        reportedDroppedEntries = reportedDroppedEntries,
                        lastDroppedReportAtNanos = lastDroppedReportAtNanos,
                        forceDroppedReport = true
                    )
                    return
                }

                when (val command = result.getOrThrow()) {
                    is Command.Entry -> {
                        // The flush interval runs from the batch's first entry, not from the last
                        // flush.
                        if (batch.isEmpty()) batchStartedAtNanos = nanoTime()
                        batch.add(command)
                    }
                    Command.Flush -> flushRequested.set(true)
                }

                // Cleared on every processed command, so one request causes one flush; a requested
                // flush also forces the drop report.
                val flushNow = flushRequested.getAndSet(false)
                // A requested flush runs even on an empty batch, still reporting drops and
                // flushing the writer.
                if (batch.size >= batchSize || flushNow) {
                    val nextReportedDroppedEntries = flushBatch(
                        writer = writer,
                        batch = batch,
                        reportedDroppedEntries = reportedDroppedEntries,
                        lastDroppedReportAtNanos = lastDroppedReportAtNanos,
                        forceDroppedReport = flushNow
                    )
                    if (nextReportedDroppedEntries != reportedDroppedEntries) {
                        lastDroppedReportAtNanos = nanoTime()
                    }
                    reportedDroppedEntries = nextReportedDroppedEntries
                }
            }
        } catch (throwable: Throwable) {
            // No further writes happen; the loop is not restarted.
            acceptingEntries.set(false)
            commands.cancel()
            onFailure(throwable)
        } finally {
            // Runs on every exit, including the normal return after close.
            acceptingEntries.set(false)
            try {
                // Null when writerFactory returned null or threw; close errors also go to
                // onFailure.
                writer?.close()
            } catch (throwable: Throwable) {
                onFailure(throwable)
            }
        }
    }

    private fun flushBatch(
        writer: Writer?,
        batch: MutableList<Command.Entry>,
        reportedDroppedEntries: Long,
        lastDroppedReportAtNanos: Long?,
        forceDroppedReport: Boolean
    ): Long {
        // A null writer fails here on the first flush and ends the worker through the failure
        // path.
        val activeWriter = requireNotNull(writer)
        batch.forEach { entry ->
            activeWriter.append(entry.message).append('\n')
            entry.throwable?.let { throwable ->
                activeWriter.append(throwable.stackTraceToString()).append('\n')
            }
        }
        batch.clear()

        // Example: 10 reported before and 25 now gives 15 new drops, written when forced, when
        // never reported before, or once the interval (30 s by default) has passed since the last
        // report.
        val droppedTotal = droppedCount.get()
        val newDrops = droppedTotal - reportedDroppedEntries
        val shouldReportDrops = newDrops > 0L && (
            forceDroppedReport ||
            lastDroppedReportAtNanos == null ||
            nanoTime() - lastDroppedReportAtNanos >= droppedReportIntervalMillis * NANOS_PER_MILLISECOND
        )
        if (shouldReportDrops) {
            activeWriter
                .append("[FileLoggingTree] Dropped $newDrops file log entries (total=$droppedTotal)")
                .append('\n')
        }
        activeWriter.flush()
        // Returning the old total when nothing was written keeps those drops counted for a later
        // report.
        return if (shouldReportDrops) droppedTotal else reportedDroppedEntries
    }

    /**
     * Only Entry evictions count as drops; Flush only wakes the worker.
     */
    sealed interface Command {
        data class Entry(val message: String, val throwable: Throwable?) : Command
        data object Flush : Command
    }

    private companion object {
        const val DEFAULT_QUEUE_CAPACITY = 512
        const val DEFAULT_BATCH_SIZE = 64
        const val DEFAULT_FLUSH_INTERVAL_MILLIS = 1_000L
        const val DEFAULT_DROPPED_REPORT_INTERVAL_MILLIS = 30_000L
        const val NANOS_PER_MILLISECOND = 1_000_000L
    }
}
