package app.veltebex;

import app.coroutine.internal.ContinuationImpl;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Resume point for VelteBexViewModel.loadFuelVolume. It stores the result and re-enters that
 * function.
 */
public final class FlowRetryContinuation extends ContinuationImpl {
    public final VelteBexViewModel owner;
    public Object result;
    public int state;
    public AtomicInteger pendingCount;

    public FlowRetryContinuation(VelteBexViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark as resumed so the suspend function continues from its saved state
        this.state |= 0x80000000;
        // Passes itself, so the function can read the saved state and result.
        return VelteBexViewModel.loadFuelVolume(this.owner, this);
    }
}
