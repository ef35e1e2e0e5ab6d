/*
 * Frame that resumes a suspended dispatch on a SpayFlowDispatcher: it stores the delivered result
 * and calls dispatch again with itself.
 */
package app.flow4;

import app.coroutine.context.Continuation;
import app.coroutine.jvm.ContinuationImpl;
import app.flow.SpayFlowDispatcher;

public final class ObserveContinuation extends ContinuationImpl {
    public final SpayFlowDispatcher source;
    public Object result;
    public int label;
    public ObserveContinuation(SpayFlowDispatcher source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks this as a resume, not a fresh call.
        this.label |= 0x80000000;
        return source.dispatch(null, this);
    }
}
