/*
 * Continuation frame for MappingCollector.emit that saves the resumed value and then calls emit
 * once more with a null value and itself.
 */
package app.di;

import app.continuations.ContinuationImpl;
import app.coroutines.Continuation;
import app.dashboard.MappingCollector;

public final class StepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector function;

    public StepContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.function = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; label 3 becomes Integer.MIN_VALUE + 3 and the low bits are
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.function.emit(null, this);
    }
}
