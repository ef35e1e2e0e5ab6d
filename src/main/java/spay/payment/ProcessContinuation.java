/*
 * Holds SPayComponent.process's state while suspended. process takes only the continuation, so
 * resuming stores the result, marks label and calls process(this).
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of SPayComponent.process.
public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SPayComponent this$0;

    public ProcessContinuation(SPayComponent component, ContinuationImpl completion) {
        super(completion);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(this);
    }
}
