/*
 * Continuation for a suspending WalletService.sync call. On resume it stores the result, sets the
 * sign bit of state as Kotlin's resume flag, and calls sync again with null and itself.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public WalletService cachedWallet;
    public Object result;
    public final WalletService wallet;
    public int state;

    public TokenContinuation(WalletService wallet, ContinuationImpl continuation) {
        super(continuation);
        this.wallet = wallet;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.wallet.sync(null, this);
    }
}
