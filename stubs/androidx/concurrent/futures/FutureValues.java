// Stand-in for futures.FutureValues of app/util/ComposeUtils.kt (awaitFuture, a copy of concurrent-futures-ktx's
// ListenableFuture.await): getUninterruptibly hands on to androidx.concurrent.futures.AbstractResolvableFuture's
// package-private static getUninterruptibly, reached from this package.
package androidx.concurrent.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureValues {
    private FutureValues() {
    }

    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        return AbstractResolvableFuture.getUninterruptibly(future);
    }
}
