package app.device;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The fingerprint SDK's executors, declared in no first-commit file: written from VerifyAppsChecker's
 * use, the executor its SafetyNet task's completion is delivered on (off the main thread).
 */
public final class SdkExecutors {
    public static final Executor callbackExecutor = Executors.newSingleThreadExecutor();

    private SdkExecutors() {
    }
}
