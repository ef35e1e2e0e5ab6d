/*
 * The exit data passed to reportPreviousExit. It has the same fields as HistoricalProcessExit
 * except id, which is used only for the once-only check.
 */
package app.crashreport

internal data class PreviousProcessExitDiagnostic(
    val reason: ExitReason,
    val timestampMillis: Long,
    val status: Int,
    val importance: Int,
    val pssKb: Long,
    val rssKb: Long,
    val description: String?,
    val traceSha256: String?,
    val traceFirstLines: List<String>,
    val traceLastLines: List<String>,
    val mainThreadFrames: String?,
)
