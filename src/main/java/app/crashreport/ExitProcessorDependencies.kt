package app.crashreport

import app.concurrency.AppDispatchers
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

/**
 * Each dependency is resolved with get() and cast where it is used, so a wrong type fails only at
 * that point.
 *
 * The start reaches the exit report through this class (the app's anrDiagnosticsReporter):
 * AnrReportSender switches to [dispatchers]' io dispatcher and calls [sendPendingReports].
 */
class ExitProcessorDependencies @Inject constructor(
    val exitSource: Lazy<ProcessExitReasonProvider>,
    val sink: Lazy<ProcessExitReporter>,
    val processedExitStore: Lazy<AppContextHolder>,
    val dispatchers: Lazy<AppDispatchers>,
) {
    /** Reports the newest ANR or low-memory exit of an earlier process, once; failures stay in the result. */
    suspend fun sendPendingReports(): Result<Unit> =
        coroutineScope { ExitProcessingCoroutine(this@ExitProcessorDependencies).run(this) }
}
