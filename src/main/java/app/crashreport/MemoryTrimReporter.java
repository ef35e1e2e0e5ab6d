package app.crashreport;

import crashcore.CrashCore;
import crashlog.CrashReporter;
import reporting.CrashReporting;
import tasks.CustomKeyTask;

public final class MemoryTrimReporter {
    public final void reportTrimMemory(Integer level) {
        Runtime runtime = Runtime.getRuntime();
        CrashReporter reporter = CrashReporting.getReporter();
        reporter.putLong(runtime.totalMemory() - runtime.freeMemory(), "heap_used_bytes");
        reporter.putLong(runtime.maxMemory(), "heap_max_bytes");
        if (level != null) {
            int intValue = level.intValue();
            CrashCore core = reporter.core;
            String value = Integer.toString(intValue);
            core.workers.common.submit(new CustomKeyTask(core, "last_trim_memory_level", value, 1));
        }
    }
}
