package app.evverio.switcher;

import app.flow.SpayFlowDispatcher;
import app.coroutine.context.Continuation;
import t8.ContinuationImpl;

/** Continuation of {@code SpayFlowDispatcher.dispatch}, re-entering it on resumption. */
public final class ResumableCall extends ContinuationImpl {

    public final SpayFlowDispatcher owner;

    public Object result;
    public int label;

    public ResumableCall(SpayFlowDispatcher owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the callee that this frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters dispatch with this frame as the continuation; the first argument is passed as
        // null.
        return owner.dispatch(null, this);
    }
}
