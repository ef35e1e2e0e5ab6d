/*
 * Saves the suspended state of MappingCollector.emit. On resume, invokeSuspend keeps the result,
 * sets the sign bit of labelBits and calls emit again with null and itself.
 */
package app.dashboard;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CloseWindowContinuation extends ContinuationImpl {
    public Object              result;
    public int     labelBits;
    public final MappingCollector       owner;

    public CloseWindowContinuation(MappingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result   = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
