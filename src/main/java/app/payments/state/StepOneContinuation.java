/*
 * Continuation that keeps ActiveState.stepOne's saved state across a suspension and calls stepOne
 * again when resumed.
 */
package app.payments.state;

import app.coroutine.impl.ContinuationImpl;

import app.settings.PagesConfig;

public final class StepOneContinuation extends ContinuationImpl {
    public final ActiveState owner;
    public int continuationFlags;
    public PagesConfig stateMachine;
    public Object result;

    public StepOneContinuation(ActiveState activeState, ContinuationImpl completion) {
        super(completion);
        this.owner = activeState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of continuationFlags marks the re-entry as a resume carrying this
        // continuation; stepOne is called with false.
        this.continuationFlags |= Integer.MIN_VALUE;
        return ActiveState.stepOne(this.owner, false, this);
    }
}
