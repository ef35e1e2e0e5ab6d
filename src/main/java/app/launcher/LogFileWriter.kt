package app.launcher

import android.content.Context
import app.concurrency.AppDispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.BufferedWriter

class LogFileWriter(
    val appContext: Context,
    val coroutineDispatchers: AppDispatchers
) {
    /**
     * Every access to writer happens under writeLock, so writing, flushing and starting a file
     * never overlap.
     */
    val writeLock = Mutex()
    var writer: BufferedWriter? = null

    suspend fun writeLine(line: String) {
        writeLock.withLock {
            // Lines are dropped while no writer is open.
            val currentWriter = writer ?: return
            withContext(coroutineDispatchers.io, WriteLineJob(currentWriter, line))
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
            withContext(coroutineDispatchers.io, CreateWriterJob(this, fileName))
        }
    }
}
