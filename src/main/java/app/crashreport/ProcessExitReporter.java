/*
 * Copies a diagnostic of the previous process exit into Crashlytics custom keys and then one log
 * line, so later reports carry it. Reason name, timestamp, status, importance and both memory
 * figures are always set. The description, trace hash and main-thread frames are set only when
 * non-null, and the first and last trace lines only when their lists are non-empty, joined with
 * newlines. The log line repeats reason, timestamp and main-thread text.
 */
package app.crashreport;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

import java.util.List;

public final class ProcessExitReporter {
    public final void reportPreviousExit(PreviousProcessExitDiagnostic previousProcessExitDiagnostic) {
        FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
        // name() stores the enum constant's name, while the log line below appends the same value
        // through its toString().
        reporter.setCustomKey("previous_exit_reason", previousProcessExitDiagnostic.getReason().name());
        reporter.setCustomKey("previous_exit_timestamp_ms", previousProcessExitDiagnostic.getTimestampMillis());
        // Integer values are stored as string keys
        String status = Integer.toString(previousProcessExitDiagnostic.getStatus());
        reporter.setCustomKey("previous_exit_status", status);
        String importance = Integer.toString(previousProcessExitDiagnostic.getImportance());
        reporter.setCustomKey("previous_exit_importance", importance);
        reporter.setCustomKey("previous_exit_pss_kb", previousProcessExitDiagnostic.getPssKb());
        reporter.setCustomKey("previous_exit_rss_kb", previousProcessExitDiagnostic.getRssKb());
        String description = previousProcessExitDiagnostic.getDescription();
        if (description != null) {
            reporter.setCustomKey("previous_exit_description", description);
        }
        String traceSha256 = previousProcessExitDiagnostic.getTraceSha256();
        if (traceSha256 != null) {
            reporter.setCustomKey("previous_exit_trace_sha256", traceSha256);
        }
        List<String> firstLines = previousProcessExitDiagnostic.getTraceFirstLines();
        // An empty list becomes null so the key is skipped rather than set to an empty joined
        // string.
        if (firstLines.isEmpty()) {
            firstLines = null;
        }
        if (firstLines != null) {
            reporter.setCustomKey("previous_exit_trace_first_lines", String.join("\n", firstLines));
        }
        List<String> lastLines = previousProcessExitDiagnostic.getTraceLastLines();
        if (lastLines.isEmpty()) {
            lastLines = null;
        }
        if (lastLines != null) {
            reporter.setCustomKey("previous_exit_trace_last_lines", String.join("\n", lastLines));
        }
        String mainThread = previousProcessExitDiagnostic.getMainThreadFrames();
        if (mainThread != null) {
            reporter.setCustomKey("previous_exit_main_thread", mainThread);
        }
        // Missing frames print as nothing after "mainThread=" instead of the text "null".
        String mainThreadText = mainThread == null ? "" : mainThread;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Previous process exit: reason=");
        stringBuilder.append(previousProcessExitDiagnostic.getReason());
        stringBuilder.append(", timestampMs=");
        stringBuilder.append(previousProcessExitDiagnostic.getTimestampMillis());
        stringBuilder.append(", mainThread=");
        stringBuilder.append(mainThreadText);
        String message = stringBuilder.toString();
        // The log adds a breadcrumb apart from the keys; with timestamp 1000 and no frames the
        // line ends ", timestampMs=1000, mainThread=".
        reporter.log(message);
    }

    /**
     * No-argument constructor for injection; the class holds no state.
     */
    @Inject
    public ProcessExitReporter() {
    }
}
