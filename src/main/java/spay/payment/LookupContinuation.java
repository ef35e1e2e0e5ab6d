/*
 * Continuation for a suspending DispatchStep.dispatch call. On resume it stores the result, sets
 * the sign bit of state as Kotlin's resume flag, and re-enters dispatch with null and itself.
 */
package spay.payment;

import dispatch.DispatchStep;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
    public Object result;
    public final DispatchStep step;
    public int state;

    public LookupContinuation(DispatchStep step, Continuation continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.step.dispatch(null, this);
    }
}
