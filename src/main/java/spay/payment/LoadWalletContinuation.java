/*
 * Holds resumption state for WalletService.loadWallet. invokeSuspend saves the incoming value in
 * result, sets label's sign bit, then calls owner.loadWallet(null, this) again.
 */
package spay.payment;

public final class LoadWalletContinuation extends t8.c_2 {

    public WalletService savedOwner;

    public Object result;

    public int label;

    public final WalletService owner;

    public LoadWalletContinuation(WalletService owner, t8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loadWallet(null, this);
    }
}
