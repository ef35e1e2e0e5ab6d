/*
 * Continuation object for a suspending dispatch call. It keeps the dispatcher, the last resumed
 * value and a label. On resume it hands itself back to the dispatcher's dispatch.
 */
package app.coroutines;

import app.coroutine.context.Continuation;
import app.coroutine.impl.ContinuationImpl;

import app.flow.SpayFlowDispatcher;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public final SpayFlowDispatcher dispatcher;
    public int label;

    public SuspendCallContinuation(SpayFlowDispatcher spayFlowDispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = spayFlowDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the lower bits, so dispatch receives this
        // continuation with its resumed value stored in result and its label flagged.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatch(null, this);
    }
}
