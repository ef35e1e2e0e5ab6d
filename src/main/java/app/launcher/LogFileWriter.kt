package app.launcher

import android.content.Context
import app.concurrency.AppDispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.io.BufferedWriter

@javax.inject.Singleton
class LogFileWriter @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext @JvmField val appContext: Context,
    val coroutineDispatchers: AppDispatchers
) {
    /**
     * Every access to writer happens under writeLock, so writing, flushing and starting a file
     * never overlap.
     */
    val writeLock = Mutex()
    @JvmField var writer: BufferedWriter? = null

    suspend fun writeLine(line: String) {
        writeLock.withLock {
            // Lines are dropped while no writer is open.
            val currentWriter = writer ?: return
            // The first commit's step: WriteLineJob appends the line and '\n' and flushes. The Java
            // SuspendLambda is handed on as the suspend block it is at run time.
            @Suppress("UNCHECKED_CAST")
            withContext(coroutineDispatchers.io, WriteLineJob(currentWriter, line, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    suspend fun flush() {
        writeLock.withLock {
            withContext(coroutineDispatchers.io) {
                writer?.flush()
            }
        }
    }

    /**
     * Выполняется на диспетчере ввода-вывода
     */
    suspend fun startLogFile(fileName: String) {
        writeLock.withLock {
            // The first commit's step: CreateWriterJob closes the old writer and opens
            // <name>_<millis>.txt in the external cache dir, logging a failure.
            @Suppress("UNCHECKED_CAST")
            withContext(coroutineDispatchers.io, CreateWriterJob(this, fileName, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
