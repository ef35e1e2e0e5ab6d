package app.crashreport;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

public final class MemoryTrimReporter {
    @Inject
    public MemoryTrimReporter() {
    }

    /**
     * Records the CAN worker service's state and generation with the crash reports, so a report
     * tells whether the vehicle link was running.
     */
    public final void reportCanServiceState(String state, long generation) {
        FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
        reporter.setCustomKey("can_service_state", state);
        reporter.setCustomKey("can_service_generation", generation);
    }

    public final void reportTrimMemory(Integer level) {
        Runtime runtime = Runtime.getRuntime();
        FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
        reporter.setCustomKey("heap_used_bytes", runtime.totalMemory() - runtime.freeMemory());
        reporter.setCustomKey("heap_max_bytes", runtime.maxMemory());
        if (level != null) {
            int intValue = level.intValue();
            String value = Integer.toString(intValue);
            reporter.setCustomKey("last_trim_memory_level", value);
        }
    }
}
