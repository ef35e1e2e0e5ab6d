/*
 * Continuation frame for MappingCollector.emit: on resume it stores the incoming value and calls
 * emit again with a null value and this frame.
 */
package app.di;

import app.continuations.ContinuationImpl;
import app.coroutines.Continuation;
import app.dashboard.MappingCollector;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector function;

    public FlowContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.function = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so label 1 becomes Integer.MIN_VALUE + 1 and the lower bits
        // still hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.function.emit(null, this);
    }
}
