/*
 * Keeps WalletService.fetchWallet's state while suspended; invokeSuspend saves the resumed value
 * in result, marks label with its sign bit and calls fetchWallet again, passing itself.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of WalletService.fetchWallet.
public final class WalletContinuation extends ContinuationImpl {
    public WalletService L$0;
    public Object result;
    public int label;
    public final WalletService this$0;

    public WalletContinuation(WalletService service, ContinuationImpl completion) {
        super(completion);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchWallet(null, this);
    }
}
