/*
 * Settles the race between a suspend call returning and its continuation being resumed, whichever
 * happens first. The result field starts as UNDECIDED. If resumeWith comes first, the value is
 * stored and getOrThrow later returns it directly without suspending. If getOrThrow comes first,
 * it sets COROUTINE_SUSPENDED, and a later resumeWith flips the field to RESUMED and forwards the
 * value to the delegate. Both sides change the field only by compare-and-set, so one path wins and
 * any second resume throws IllegalStateException.
 */
package app.coroutine.context;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import core.Failure2;
import intrinsics.CoroutineSingletons;
import runtime.CoroutineStackFrame;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {

    /**
     * Holds UNDECIDED, COROUTINE_SUSPENDED, RESUMED or the stored resume value, where a Failure2
     * carries an exception; it changes only through RESULT_UPDATER.
     */
    private volatile Object result;
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation delegate;

    /**
     * Starts in a chosen state. For example, COROUTINE_SUSPENDED makes the first resumeWith go
     * straight to the delegate.
     */
    public SafeContinuation(Continuation delegate, CoroutineSingletons result) {
        this.delegate = delegate;
        this.result = result;
    }

    public SafeContinuation(Continuation delegate) {
        CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
        this.delegate = delegate;
        this.result = undecided;
    }

    public final Object getOrThrow() {
        Object result = this.result;
        CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
        if (result == undecided) {
            AtomicReferenceFieldUpdater RESULT_UPDATER = SafeContinuation.RESULT_UPDATER;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Retries only while the field is still UNDECIDED. If a concurrent resumeWith stored a
            // value, the loop ends and that value is read below.
            do {
                if (RESULT_UPDATER.compareAndSet(this, undecided, suspended)) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } while (RESULT_UPDATER.get(this) == undecided);
            result = this.result;
        }
        // RESUMED means the value has already gone to the delegate, so this caller must still
        // report suspension rather than return it.
        if (result == CoroutineSingletons.RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        } else if (result instanceof Failure2) {
            throw sneakyThrow(((Failure2) result).exception);
        } else {
            return result;
        }
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation delegate = this.delegate;
        if (delegate instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) delegate;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public final void resumeWith(Object value) {
        // Example: if getOrThrow changes UNDECIDED to COROUTINE_SUSPENDED between the read and the
        // CAS, the inner loop ends and this loop re-reads the field, then takes the suspended
        // branch.
        while (true) {
            Object result = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (result == undecided) {
                AtomicReferenceFieldUpdater RESULT_UPDATER = SafeContinuation.RESULT_UPDATER;
                do {
                    // Resume came first: the value is kept for getOrThrow, and the delegate is not
                    // called here.
                    if (RESULT_UPDATER.compareAndSet(this, undecided, value)) {
                        return;
                    }
                } while (RESULT_UPDATER.get(this) == undecided);
            } else {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Any state other than COROUTINE_SUSPENDED means a value was already stored or
                // delivered.
                if (result != suspended) {
                    throw new IllegalStateException("Already resumed");
                }
                AtomicReferenceFieldUpdater RESULT_UPDATER = SafeContinuation.RESULT_UPDATER;
                CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
                do {
                    if (RESULT_UPDATER.compareAndSet(this, suspended, resumed)) {
                        // Only the thread whose CAS moved the field from suspended to resumed
                        // calls the delegate, so it is resumed once.
                        delegate.resumeWith(value);
                        return;
                    }
                } while (RESULT_UPDATER.get(this) == suspended);
            }
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + delegate;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
