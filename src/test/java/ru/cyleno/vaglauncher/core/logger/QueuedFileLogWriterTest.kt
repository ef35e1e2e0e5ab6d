package ru.cyleno.vaglauncher.core.logger

import java.io.StringWriter
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class QueuedFileLogWriterTest {

    @Test
    fun fullQueueDropsOldestEntriesAndReportsThemOnClose() = runTest {
        val out = StringWriter()
        val failures = mutableListOf<Throwable>()
        val writer = QueuedFileLogWriter(
            coroutineScope = this,
            writerFactory = { out },
            writerDispatcher = StandardTestDispatcher(testScheduler),
            queueCapacity = 2,
            onFailure = { failures += it }
        )
        // the worker has not run yet: five entries into a queue of two evict the three oldest
        (1..5).forEach { writer.enqueue("line $it", null) }
        writer.close()
        writer.awaitClosed()

        assertEquals(
            "line 4\nline 5\n[FileLoggingTree] Dropped 3 file log entries (total=3)\n",
            out.toString()
        )
        assertEquals(3L, writer.getDroppedEntries())
        assertFalse(writer.enqueue("after close", null))
        assertEquals(emptyList<Throwable>(), failures)
    }

    @Test
    fun writerFactoryFailureIsReportedAndStopsAcceptingEntries() = runTest {
        val failures = mutableListOf<Throwable>()
        val writer = QueuedFileLogWriter(
            coroutineScope = this,
            writerFactory = { null },
            writerDispatcher = StandardTestDispatcher(testScheduler),
            batchSize = 1,
            onFailure = { failures += it }
        )
        writer.enqueue("lost", null)
        writer.awaitClosed()

        assertEquals(1, failures.size)
        assertFalse(writer.enqueue("later", null))
    }
}
