package app.canbus.deps;

import app.dashboard.DashboardFragment;

// Continuation for the suspending call on the delegate.
public final class SuspendCallContinuation extends t8.c_2 {

    public Object result; // Result passed on resumption

    public int label;

    public final DashboardFragment delegate;

    public SuspendCallContinuation(DashboardFragment delegate, r8.d_2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit flags a resumption. emit is then re-entered with null for its first
        // argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return delegate.emit(null, this);
    }
}
