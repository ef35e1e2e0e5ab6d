/*
 * Takes a memory snapshot of the current process. Heap in use and the heap ceiling come from the
 * Java runtime. A resident figure comes from the process's own /proc status file: lines are
 * scanned until one matches the pattern with a numeric first group, and that kilobyte value is
 * scaled to bytes. Any failure while opening or reading only leaves the resident figure null, and
 * the two heap figures still come back.
 */
package app.crashreport;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;

public final class ProcMemoryInfoSource
implements MemoryInfoSource {
    @Override
    public ProcessMemorySnapshot getMemoryInfo() {
        Runtime runtime = Runtime.getRuntime();
        // Heap in use is what the runtime has allocated minus what is still free inside it.
        long usedHeap = runtime.totalMemory() - runtime.freeMemory();
        long maxHeap = runtime.maxMemory();
        // Holds the value in bytes, null when no line matched, or a failure
        Object result;
        try {
            File file = new File("/proc/self/status");
            Charset charset = Charsets.UTF_8;
            FileInputStream fileInputStream = new FileInputStream(file);
            // The reader is closed on both paths: through closeFinally when reading throws, or
            // through close() after the loop ends.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, charset), 8192);
            Long kilobytes;
            try {
                Iterator iterator = TextStreamsKt.lineSequence(bufferedReader).iterator();
                // The first line whose first group parses as a number gives the value in kB
                do {
                    if (!iterator.hasNext()) {
                        kilobytes = null;
                        break;
                    }
                    String line = (String) iterator.next();
                    // toLongOrNull gives null for a group that is not a whole number, such as
                    // "12a", so the loop keeps scanning instead of throwing.
                    MatchResult match = ProcMemoryInfoSource.STATUS_LINE_PATTERN.find(line, 0);
                    String value;
                    if (match != null && (value = match.getGroupValues().get(1)) != null) {
                        kilobytes = StringsKt.toLongOrNull(value);
                    } else {
                        kilobytes = null;
                    }
                } while (kilobytes == null);
            }
            catch (Throwable throwable) {
                // closeFinally closes the reader and keeps any close error as suppressed; the
                // rethrow then sends the original error to the outer catch.
                CloseableKt.closeFinally(bufferedReader, throwable);
                throw throwable;
            }
            bufferedReader.close();
            if (kilobytes != null) {
                // Kilobytes to bytes, for example 20480 kB becomes 20480 * 1024 = 20971520 bytes.
                result = kilobytes * 1024L;
            } else {
                result = null;
            }
        }
        catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        // A read failure and a file with no matching line both end as a null resident figure, so
        // callers cannot tell the two apart.
        Long residentBytes = (Long) (!(result instanceof Result.Failure) ? result : null);
        return new ProcessMemorySnapshot(usedHeap, maxHeap, residentBytes);
    }

    /**
     * Compiled once and shared; the number is taken from its first capture group.
     */
    public static final Regex STATUS_LINE_PATTERN = new Regex("");
}
