package app.device;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A device-fingerprint collector that fills its cache in the background, declared in no first-commit
 * file: written from its implementers' uses (ApplicationMd5Source, SignalCollector): each makes its
 * collector task (createCollector), keeps its values in the collectors' store (CachedSource's getStore,
 * getCached) and runs its task on the shared executor.
 */
public interface CollectorSource extends CachedSource {
    Executor executor = Executors.newSingleThreadExecutor();

    CollectorResult createCollector();
}
