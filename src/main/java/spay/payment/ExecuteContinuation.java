/*
 * Stores SPayUseCase.execute's state across a suspension, with one slot for a SPayUseCase;
 * resuming saves the incoming value in result and re-enters execute with this continuation.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of SPayUseCase.execute.
public final class ExecuteContinuation extends ContinuationImpl {
    public SPayUseCase L$0;
    public Object result;
    public int label;
    public final SPayUseCase this$0;

    public ExecuteContinuation(SPayUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
