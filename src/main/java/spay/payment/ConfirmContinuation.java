/*
 * Keeps ConfirmationService.confirm's state while suspended; on resume it stores the result and
 * calls confirm again, passing itself.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of ConfirmationService.confirm.
public final class ConfirmContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final ConfirmationService this$0;

    public ConfirmContinuation(ConfirmationService service, ContinuationImpl completion) {
        super(completion);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit set in label flags the call as a resumption, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.confirm(null, null, this);
    }
}
