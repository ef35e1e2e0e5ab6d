/*
 * Finds the newest ANR or low-memory exit among the historical exit reasons and reports it, unless
 * its id equals the one stored under last_processed_exit_id in the anr_diagnostics preferences.
 * After reporting, it stores that id. Any exception, including a failed cast of a dependency, ends
 * up in the returned Result instead of propagating.
 */
package app.crashreport

import android.content.Context
import diagnostics.toPreviousProcessExitDiagnostic
import kotlinx.coroutines.CoroutineScope

internal class ExitProcessingCoroutine(
    private val deps: ExitProcessorDependencies,
) {
    suspend fun run(coroutineScope: CoroutineScope): Result<Unit> =
        kotlin.runCatching {
            val exitSource = deps.exitSource.get() as ProcessExitReasonProvider
            // No matching exit, or an empty history, returns success without touching preferences.
            val latestExit =
                exitSource
                    .getHistoricalExitReasons()
                    .filter { it.reason == ExitReason.ANR || it.reason == ExitReason.LOW_MEMORY }
                    .maxByOrNull { it.timestampMillis }
                    ?: return@runCatching

            val exitId = latestExit.id
            val processedStore = deps.processedExitStore.get() as AppContextHolder
            // The id is written only after reportPreviousExit returns, so a report that throws
            // leaves the exit unmarked for the next run.
            if ((processedStore.appContext.get() as Context)
                    .getSharedPreferences("anr_diagnostics", Context.MODE_PRIVATE)
                    .getString("last_processed_exit_id", null) == exitId
            ) {
                return@runCatching
            }

            (deps.sink.get() as ProcessExitReporter)
                .reportPreviousExit(latestExit.toPreviousProcessExitDiagnostic())
            (processedStore.appContext.get() as Context)
                .getSharedPreferences("anr_diagnostics", Context.MODE_PRIVATE)
                .edit()
                .putString("last_processed_exit_id", exitId)
                .apply()
        }
}
