/*
 * Holds the suspended state of StateRefresher.refreshSuspend between resumptions. On resume,
 * invokeSuspend stores the incoming result and sets the sign bit of label. It then calls
 * refreshSuspend again with this same object, so the flow, source and state fields it carries stay
 * available to that method across suspensions.
 */
package ru.fp.sdk.corext;

public final class CoroutineStateContinuation extends t8.ContinuationImpl {
    public int label;
    public final ru.fp.sdk.corext.StateRefresher owner;
    public ea.a_2 flow;
    public Object result;
    public ru.fp.sdk.corext.StateRefresher source;
    public ru.fp.sdk.corext.CounterState state;

    public CoroutineStateContinuation(ru.fp.sdk.corext.StateRefresher stateRefresher, app.coroutine.context.Continuation continuation) {
        super(continuation);
        this.owner = stateRefresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ru.fp.sdk.corext.StateRefresher.refreshSuspend(this.owner, this);
    }
}
