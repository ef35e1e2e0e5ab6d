/*
 * Continuation frame for MappingCollector.emit: it keeps the value it is resumed with and calls
 * emit again, passing null and this frame.
 */
package app.di;

import app.continuations.ContinuationImpl;
import app.coroutines.Continuation;
import app.dashboard.MappingCollector;

public final class TapContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector function;

    public TapContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.function = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE flips on the top bit only, so label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.function.emit(null, this);
    }
}
