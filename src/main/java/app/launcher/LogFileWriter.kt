package app.launcher

import android.content.Context
import app.concurrency.AppDispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import ru.cyleno.vaglauncher.core.logger.Logger

@javax.inject.Singleton
class LogFileWriter @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext val appContext: Context,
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
            withContext(coroutineDispatchers.io) {
                runCatching {
                    // The old writer is closed and cleared first, so a failed open leaves none.
                    writer?.close()
                    writer = null
                    // A millisecond suffix separates runs, e.g. "app" gives app_12345.txt.
                    val file = File(appContext.externalCacheDir, "${fileName}_${System.currentTimeMillis()}.txt")
                    writer = BufferedWriter(FileWriter(file))
                }.onFailure { Logger.e("FileLogger", "Failed to create file writer", it) }
            }
        }
    }
}
