package app.di

import ru.cyleno.vaglauncher.VagComfortableApp

class CrashLogger(
    private val application: VagComfortableApp,
    private val thread: Thread,
    private val error: Throwable,
) {
    /**
     * The thread name is written before the stack trace in a new "crash" log file. The flush
     * pushes buffered lines out in case the process ends right after.
     */
    suspend operator fun invoke() {
        val logger = application.fileLogger.get()
        logger.startLogFile("crash")
        logger.writeLine("Crash on ${thread.name}")
        logger.writeLine(error.stackTraceToString())
        logger.flush()
    }
}
