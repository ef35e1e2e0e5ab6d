package ru.evtatia.sdk.auth.qrAuth;

import android.content.Context;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import java.util.concurrent.TimeUnit;

/**
 * WorkManager for one test, on work-runtime's own in-memory test database. Java because Kotlin
 * does not see work-runtime's test factory (it is internal there). The manifest's WorkManager
 * initializer is a content provider, and Robolectric starts none with the app.
 */
final class TestWorkManager {

    private TestWorkManager() {
    }

    static void install(Context context) {
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createTestWorkManager(
                context, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }

    /**
     * Cancels what is left (a decline to a server already stopped would be retried later, on a
     * later test's main looper), then drops this test's WorkManager.
     */
    static void reset() throws Exception {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance();
        if (workManager != null) {
            workManager.cancelAllWork().getResult().get(10, TimeUnit.SECONDS);
        }
        WorkManagerImpl.setDelegate(null);
    }
}
