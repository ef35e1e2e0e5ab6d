/*
 * Turns platform ApplicationExitInfo records into HistoricalProcessExit values, mapping the raw
 * reason to ExitReason and sampling the optional trace stream. The trace is read once, line by
 * line, through a SHA-256 digest, so hashing, process-name collection and main-thread frame
 * capture all happen in that single pass. Description text is filtered and capped before it is
 * stored.
 */
package app.crashreport

import android.app.ApplicationExitInfo
import android.os.Build
import androidx.annotation.RequiresApi
import java.security.DigestInputStream
import java.security.MessageDigest
import java.util.ArrayDeque

/**
 * Builds the record from the exit fields; when there is no trace, the line lists are empty and the
 * hash and frames are null.
 */
internal fun ApplicationExitInfo.toHistoricalProcessExit(): HistoricalProcessExit {
    // Evaluated once, so a single read of the stream feeds all four trace fields below.
    val trace = traceSample

    // The id joins timestamp, pid and raw reason, so timestamp 1000, pid 42 and reason 3 give
    // 1000:42:3; two exits share an id only if all three match.
    return HistoricalProcessExit(
        "$timestamp:$pid:$reason",
        exitReason,
        timestamp,
        status,
        importance,
        pss,
        rss,
        description?.sanitizeDescription(),
        trace?.sha256,
        trace?.firstLines ?: emptyList(),
        trace?.lastLines ?: emptyList(),
        trace?.mainThreadFrames
    )
}

/**
 * Only ANR and low-memory exits get their own value; every other platform reason collapses to
 * OTHER.
 */
internal val ApplicationExitInfo.exitReason: ExitReason
    get() = when (reason) {
        ApplicationExitInfo.REASON_ANR -> ExitReason.ANR
        ApplicationExitInfo.REASON_LOW_MEMORY -> ExitReason.LOW_MEMORY
        else -> ExitReason.OTHER
    }

/**
 * True exactly for the two reasons mapped individually above, so OTHER is never high value.
 */
internal val ExitReason.isHighValue: Boolean
    get() = this == ExitReason.ANR || this == ExitReason.LOW_MEMORY

// Keeps letters, digits and a few punctuation marks, at most 256 characters.
private fun String.sanitizeDescription(): String? {
    val filtered = filter { it.isLetterOrDigit() || it in " .,:;()_-" }
    val shortened = filtered.take(256)
    // A description that filters down to nothing or only spaces becomes null rather than an empty
    // string.
    return if (shortened.isBlank()) null else shortened
}

/**
 * The getter needs API 30 (R), so callers must check the SDK level before reaching it.
 */
@get:RequiresApi(Build.VERSION_CODES.R)
private val ApplicationExitInfo.traceSample: TraceSample?
    get() {
        // With no trace stream there is no sample at all.
        val stream = traceInputStream ?: return null
        val digest = MessageDigest.getInstance("SHA-256")

        // Keeps the first three process names seen, in order.
        val contentFilters = ArrayList<String>()
        // A sliding window of the last three names: for names A, B, C, D the list above keeps A,
        // B, C and this keeps B, C, D.
        val discriminators = ArrayDeque<String>(3)
        // Holds at most eight main-thread frames.
        val causeHint = ArrayList<String>()
        var capturingMainStack = false


        // DigestInputStream hashes every byte the reader consumes, so reading to the end makes the
        // hash cover the whole trace; use closes the stream afterwards.
        DigestInputStream(stream, digest).bufferedReader().use { reader ->
            while (true) {
                val line = reader.readLine() ?: break
                // Process names are checked on every line, thread headers included, before the
                // main-stack logic runs.
                ProcessNameParser.parseProcessName(line)?.let { processName ->
                    if (contentFilters.size < 3) {
                        contentFilters.add(processName)
                    }

                    if (discriminators.size == 3) {
                        discriminators.removeFirst()
                    }
                    discriminators.addLast(processName)
                }

                val normalized = line.trim()
                // A header starting with "main" turns capture on, and the header line itself is
                // skipped.
                if (normalized.startsWith("\"main\"")) {
                    capturingMainStack = true
                    continue
                }
                // Any other quoted header means the next thread has begun, so capture stops unless
                // another main header appears.
                if (capturingMainStack && normalized.startsWith("\"")) {
                    capturingMainStack = false
                }

                if (capturingMainStack && causeHint.size < 8) {
                    // Strips a leading at and the argument list, so at a.b.C.run(C.java:10)
                    // becomes a.b.C.run.
                    val frame = normalized.removePrefix("at ").substringBefore('(')
                    // Frames that don't match the shared name pattern are dropped.
                    if (ProcessNameParser.NAME_PATTERN.matches(frame)) {
                        causeHint.add(frame)
                    }
                }
            }
        }

        // Each hash byte becomes two lowercase hex digits, 64 characters for SHA-256; an empty
        // frame list becomes null instead of an empty string.
        return TraceSample(
            digest.digest().joinToString(separator = "") { "%02x".format(it) },
            contentFilters,
            discriminators.toList(),
            causeHint.ifEmpty { null }
                ?.joinToString(separator = " <- ")                 // chain a bit of main stack
        )
    }
