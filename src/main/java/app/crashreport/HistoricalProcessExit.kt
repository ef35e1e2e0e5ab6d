/*
 * One earlier process exit. ExitProcessingCoroutine filters these by reason, picks the newest by
 * timestampMillis and checks id against the stored one.
 */
package app.crashreport

internal data class HistoricalProcessExit(
    val id: String,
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
