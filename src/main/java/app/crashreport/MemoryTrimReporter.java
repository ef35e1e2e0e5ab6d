package app.crashreport;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

public final class MemoryTrimReporter {
    @Inject
    public MemoryTrimReporter() {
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

    /**
     * The CAN service's state and the generation of that state go in as keys, so a crash or ANR
     * report shows what the vehicle link was doing.
     */
    public final void reportCanServiceState(String state, long generation) {
        FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
        reporter.setCustomKey("can_service_state", state);
        reporter.setCustomKey("can_service_generation", generation);
    }

    /**
     * One step of a USB adapter reload (settings, reload adapter): its outcome and duration go in
     * under the step's key, so a report shows how far the last reload got.
     */
    public final void recordUsbOperation(String step, long durationMillis, String result) {
        FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
        reporter.setCustomKey("usb_" + step, result + " " + durationMillis + "ms");
    }
}
