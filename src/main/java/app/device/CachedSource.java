/*
 * Adds a time-limited cache to value sources, keyed by the source's own key and held in the store
 * the implementor returns.
 */
package app.device;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import zone.bi.mobile.fingerprint.api.ParameterType;

public interface CachedSource
{
    long MAX_AGE = TimeUnit.DAYS.toMillis(999);

    CanTraceCommand getStore();

    default Serializable getCached(long maxAgeMs)
    {
        CachedValue cv = getStore().get(((CachedValueSource)this).key);
        // An entry is fresh while its timestamp plus maxAgeMs is later than now; stored at t=0
        // with maxAgeMs 60,000 it is returned until t=59,999.
        if (cv != null && cv.timestamp + maxAgeMs > System.currentTimeMillis())
            return cv.value;
        return null;
    }

    default void putCached(Serializable v)
    {
        CanTraceCommand store = getStore();
        ParameterType key = ((CachedValueSource)this).key;
        // A null value is handed to the store as a null entry rather than wrapped.
        CachedValue c = v != null ? new CachedValue(v) : null;
        store.put(key, c);
    }
}
