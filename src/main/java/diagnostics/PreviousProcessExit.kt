package diagnostics

import app.crashreport.HistoricalProcessExit
import app.crashreport.PreviousProcessExitDiagnostic

/**
 * The report carries every field of the exit but its id, which only serves to skip exits already
 * reported.
 */
internal fun HistoricalProcessExit.toPreviousProcessExitDiagnostic() = PreviousProcessExitDiagnostic(
    reason = reason,
    timestampMillis = timestampMillis,
    status = status,
    importance = importance,
    pssKb = pssKb,
    rssKb = rssKb,
    description = description,
    traceSha256 = traceSha256,
    traceFirstLines = traceFirstLines,
    traceLastLines = traceLastLines,
    mainThreadFrames = mainThreadFrames,
)
