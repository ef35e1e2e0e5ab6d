/*
 * Provides the ApplicationMD5 parameter from a cached string. When nothing is cached, it queues a
 * SourceTask on the shared executor and reports the source as ignored for this read.
 */
package app.device;

import android.content.Context;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.ParameterType;

public final class ApplicationMd5Source extends CachedValueSource implements CollectorSource {

    public final Context context;
    public final SourceHolder holder;

    public ApplicationMd5Source(Context context, SourceHolder holder) {
        super(ParameterType.ApplicationMD5);
        this.context = context;
        this.holder = holder;
    }

    @Override
    public CollectorResult createCollector() {
        return new SourceTask(this, 3);
    }

    @Override
    public SourceHolder getStore() {
        return holder;
    }

    @Override
    public Serializable readValue() throws ApiException {
        final String cachedValue = (String) getCached(CachedSource.MAX_AGE);
        if (cachedValue != null) {
            return cachedValue;
        }
        // not cached yet: compute it in the background
        SourceTask task = new SourceTask(this, 3);
        CollectorSource.executor.execute(task);
        // Throwing right after queuing means this read never waits for the task. The ignored code
        // here is 0, not the 1 that LocationSource uses.
        throw new IgnoredSourceException("cachedValue == null", 0);
    }
}
