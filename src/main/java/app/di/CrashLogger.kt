/*
 * Writes the crashing thread's name and the full stack trace to a log file started as "crash",
 * then flushes it so the lines are written out.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import ru.cyleno.vaglauncher.VagComfortableApp

/**
 * Typed as a suspend function of CoroutineScope so it can be passed directly as a coroutine block;
 * the scope argument itself is not used.
 */
class CrashLogger(
    private val application: VagComfortableApp,
    private val thread: Thread,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val logger = application.fileLogger.get()
        logger.startLogFile("crash")
        logger.writeLine("Crash on ${thread.name}")
        logger.writeLine(error.stackTraceToString())
        logger.flush()
    }
}
