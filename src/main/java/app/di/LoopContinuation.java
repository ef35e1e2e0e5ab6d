/*
 * Continuation frame for MappingCollector.emit: resuming records the value in result, then
 * re-enters emit with a null value and this frame.
 */
package app.di;

import app.continuations.ContinuationImpl;
import app.coroutines.Continuation;
import app.dashboard.MappingCollector;

public final class LoopContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector function;

    public LoopContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.function = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in Integer.MIN_VALUE, so only the top bit changes; label 2 becomes Integer.MIN_VALUE
        // + 2.
        this.label |= Integer.MIN_VALUE;
        return this.function.emit(null, this);
    }
}
