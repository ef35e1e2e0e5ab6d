/*
 * Saves WalletService.checkLimit's progress between suspensions; invokeSuspend puts the resumed
 * value in result, flags label as resumed and re-enters checkLimit with this object.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of WalletService.checkLimit.
public final class LimitContinuation extends ContinuationImpl {
    public WalletService L$0;
    public Object result;
    public int label;
    public final WalletService this$0;

    public LimitContinuation(WalletService service, ContinuationImpl completion) {
        super(completion);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkLimit(null, this);
    }
}
