/*
 * Continuation that keeps ActiveState.stepTwo's saved values, such as store and client, across a
 * suspension and calls stepTwo again when resumed.
 */
package app.payments.state;

import app.payment.TokenOutcome;

import app.coroutine.impl.ContinuationImpl;

import app.settings.PagesConfig;

public final class StepTwoContinuation extends ContinuationImpl {
    public final ActiveState owner;
    public TokenOutcome store;
    public int continuationFlags;
    public PagesConfig client;
    public Object result;

    public StepTwoContinuation(ActiveState activeState, ContinuationImpl completion) {
        super(completion);
        this.owner = activeState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the re-entry as a resume; stepTwo receives null as its second
        // argument, plus this continuation.
        this.continuationFlags |= Integer.MIN_VALUE;
        return ActiveState.stepTwo(this.owner, null, this);
    }
}
