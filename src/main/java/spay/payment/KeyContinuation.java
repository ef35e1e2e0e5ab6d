/*
 * Continuation for a suspending WalletService.clear call. On resume it stores the result, sets the
 * sign bit of state as Kotlin's resume flag, and calls clear again with null and itself.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyContinuation extends ContinuationImpl {
    public WalletService cachedWallet;
    public Object result;
    public final WalletService wallet;
    public int state;

    public KeyContinuation(WalletService wallet, ContinuationImpl continuation) {
        super(continuation);
        this.wallet = wallet;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.wallet.clear(null, this);
    }
}
