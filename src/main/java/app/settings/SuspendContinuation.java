/*
 * Saved state for a suspended SpayFlowDispatcher.dispatch call. invokeSuspend stores the resumed
 * result, sets the sign bit of label and calls dispatch again on the same dispatcher with a null
 * first argument and this continuation.
 */
package app.settings;

import app.coroutine.Continuation;
import app.coroutine.context.ContinuationImpl;
import app.flow.SpayFlowDispatcher;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SpayFlowDispatcher dispatcher;

    public SuspendContinuation(SpayFlowDispatcher spayFlowDispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = spayFlowDispatcher;
    }

    @Override  // app.coroutine.context.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatch(null, this);
    }
}
