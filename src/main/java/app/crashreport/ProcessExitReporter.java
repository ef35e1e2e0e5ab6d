package app.crashreport;

import collections.CollectionsWriter;
import crashcore.CrashCore;
import crashcore.LogMessageTask;
import crashlog.CrashReporter;
import reporting.CrashReporting;
import tasks.CustomKeyTask;

import java.util.List;

public final class ProcessExitReporter {
    public final void reportPreviousExit(PreviousProcessExitDiagnostic previousProcessExitDiagnostic) {
        CrashReporter reporter = CrashReporting.getReporter();
        reporter.putString("previous_exit_reason", previousProcessExitDiagnostic.reason.name());
        reporter.putLong(previousProcessExitDiagnostic.timestampMs, "previous_exit_timestamp_ms");
        // Integer values are posted to the core's worker as string keys
        CrashCore core = reporter.core;
        String status = Integer.toString(previousProcessExitDiagnostic.status);
        core.workers.common.submit(new CustomKeyTask(core, "previous_exit_status", status, 1));
        String importance = Integer.toString(previousProcessExitDiagnostic.importance);
        core.workers.common.submit(new CustomKeyTask(core, "previous_exit_importance", importance, 1));
        reporter.putLong(previousProcessExitDiagnostic.pssKb, "previous_exit_pss_kb");
        reporter.putLong(previousProcessExitDiagnostic.rssKb, "previous_exit_rss_kb");
        String description = previousProcessExitDiagnostic.description;
        if (description != null) {
            reporter.putString("previous_exit_description", description);
        }
        String traceSha256 = previousProcessExitDiagnostic.traceSha256;
        if (traceSha256 != null) {
            reporter.putString("previous_exit_trace_sha256", traceSha256);
        }
        List firstLines = previousProcessExitDiagnostic.traceFirstLines;
        if (firstLines.isEmpty()) {
            firstLines = null;
        }
        if (firstLines != null) {
            reporter.putString("previous_exit_trace_first_lines", CollectionsWriter.joinToString(firstLines, "\n", null, null, null, 62));
        }
        List lastLines = previousProcessExitDiagnostic.traceLastLines;
        if (lastLines.isEmpty()) {
            lastLines = null;
        }
        if (lastLines != null) {
            reporter.putString("previous_exit_trace_last_lines", CollectionsWriter.joinToString(lastLines, "\n", null, null, null, 62));
        }
        String mainThread = previousProcessExitDiagnostic.mainThread;
        if (mainThread != null) {
            reporter.putString("previous_exit_main_thread", mainThread);
        }
        String mainThreadText = mainThread == null ? "" : mainThread;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Previous process exit: reason=");
        stringBuilder.append(previousProcessExitDiagnostic.reason);
        stringBuilder.append(", timestampMs=");
        stringBuilder.append(previousProcessExitDiagnostic.timestampMs);
        stringBuilder.append(", mainThread=");
        stringBuilder.append(mainThreadText);
        String message = stringBuilder.toString();
        long elapsed = System.currentTimeMillis() - core.startTimeMs;
        core.workers.common.submit(new LogMessageTask(core, elapsed, message, 0));
    }

    public ProcessExitReporter() {
    }
}
