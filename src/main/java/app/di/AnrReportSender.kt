/*
 * Gets the ANR diagnostics reporter and runs its ExitProcessingCoroutine on the reporter's io
 * dispatcher, suspending the caller until that processing returns.
 */
package app.di

import app.concurrency.AppDispatchers
import app.crashreport.ExitProcessingCoroutine
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.VagComfortableApp

class AnrReportSender(
    private val application: VagComfortableApp
) {
    suspend operator fun invoke() {
        val reporter = application.anrDiagnosticsReporter.get()
        withContext((reporter.dispatchers.get() as AppDispatchers).io) {
            ExitProcessingCoroutine(reporter).run(this)
        }
    }
}
