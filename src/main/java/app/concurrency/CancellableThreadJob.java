/*
 * Ties a job's cancellation to interrupting the thread that created this object, using one atomic
 * int: 0 running, 1 completed, 2 interrupting, 3 interrupted. Both cancel and markCompleted try to
 * move the state out of 0 with compare-and-set, so only one of them can win. If cancel wins,
 * markCompleted waits out state 2 and then clears the interrupt. If markCompleted wins, it
 * disposes the cancel handle, and later cancel calls do nothing.
 */
package app.concurrency;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancellableThreadJob extends JobHandler {
    public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(CancellableThreadJob.class, "_state$volatile");
    private volatile int _state$volatile = 0;
    public CompletionHandle cancelHandle;
    /**
     * Captured at construction, so the object must be built on the thread that cancel is meant to
     * interrupt.
     */
    public final Thread owner = Thread.currentThread();

    @Override
    public final void cancel(Throwable th) {
        while (true) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = stateUpdater;
            int i = atomicIntegerFieldUpdater.get(this);
            if (i != 0) {
                if (i != 1 && i != 2 && i != 3) {
                    illegalState(i);
                    throw null;
                }
                return;
            } else if (atomicIntegerFieldUpdater.compareAndSet(this, i, 2)) {
                this.owner.interrupt();
                atomicIntegerFieldUpdater.set(this, 3);
                return;
            }
        }
    }

    public final void markCompleted() {
        while (true) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = stateUpdater;
            int i = atomicIntegerFieldUpdater.get(this);
            if (i != 0) {
                // In state 2 nothing returns, so the loop spins until cancel stores 3. A second
                // markCompleted after a win finds 1 and throws "Illegal state 1".
                if (i != 2) {
                    if (i != 3) {
                        illegalState(i);
                        throw null;
                    }
                    // Thread.interrupted clears the flag of the calling thread, so this only
                    // undoes cancel's interrupt when markCompleted runs on the owner thread.
                    Thread.interrupted();
                    return;
                }
            } else if (atomicIntegerFieldUpdater.compareAndSet(this, i, 1)) {
                CompletionHandle handle = this.cancelHandle;
                if (handle != null) {
                    handle.dispose();
                    return;
                }
                return;
            }
        }
    }

    public static void illegalState(int i) {
        throw new IllegalStateException("Illegal state ".concat(String.valueOf(i)).toString());
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }
}
