package app.crashreport;

import core.Failure;
import results.ResultFactory;
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.CloseableUtils;
import sequences.OnceSequence;
import sequences.SourceSequence;
import text.Charsets;
import text.GroupValues;
import text.PatternMatch;
import text.StringMatching;
import text.TextPattern;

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
        long usedHeap = runtime.totalMemory() - runtime.freeMemory();
        long maxHeap = runtime.maxMemory();
        // Holds the value in bytes, null when no line matched, or a failure
        Object result;
        try {
            File file = new File("/proc/self/status");
            Charset charset = Charsets.UTF_8;
            FileInputStream fileInputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, charset), 8192);
            Long kilobytes;
            try {
                Iterator iterator = new OnceSequence(new SourceSequence(bufferedReader, 5)).iterator();
                // The first line whose first group parses as a number gives the value in kB
                do {
                    if (!iterator.hasNext()) {
                        kilobytes = null;
                        break;
                    }
                    String line = (String) iterator.next();
                    PatternMatch match = ProcMemoryInfoSource.STATUS_LINE_PATTERN.find(line);
                    String value;
                    if (match != null && (value = (String) ((GroupValues) match.groupValues()).get(1)) != null) {
                        kilobytes = StringMatching.toLongOrNull(value);
                    } else {
                        kilobytes = null;
                    }
                } while (kilobytes == null);
            }
            catch (Throwable throwable) {
                CloseableUtils.closeFinally(bufferedReader, throwable);
                throw throwable;
            }
            bufferedReader.close();
            if (kilobytes != null) {
                result = kilobytes * 1024L;
            } else {
                result = null;
            }
        }
        catch (Throwable throwable) {
            result = ResultFactory.createFailure(throwable);
        }
        Long residentBytes = (Long) (!(result instanceof Failure) ? result : null);
        return new ProcessMemorySnapshot(usedHeap, maxHeap, residentBytes);
    }

    public static final TextPattern STATUS_LINE_PATTERN = new TextPattern("");
}
