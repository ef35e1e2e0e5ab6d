// Stand-in for support.FutureContinuationListener of app/util/ComposeUtils.kt (awaitFuture): the listener that
// resumes the awaiting continuation once the future completes, handing on to concurrent-futures-ktx's
// androidx.concurrent.futures.ToContinuation (package-private, reached from this package). The third argument is
// the kind of the R8-merged class; this listener is its only kind here.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.ListenableFuture;
import kotlinx.coroutines.CancellableContinuation;

public final class FutureContinuationListener implements Runnable {
    private final Runnable target;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public FutureContinuationListener(ListenableFuture<?> future, CancellableContinuation<?> continuation, int kind) {
        this.target = new ToContinuation((ListenableFuture) future, (CancellableContinuation) continuation);
    }

    @Override
    public void run() {
        target.run();
    }
}
