/*
 * Holds resumption state for WalletService.syncWallet. invokeSuspend saves the incoming value in
 * result, sets label's sign bit, then calls owner.syncWallet(null, this) again.
 */
package spay.payment;

public final class SyncWalletContinuation extends t8.c_2 {

    public WalletService savedOwner;

    public Object result;

    public int label;

    public final WalletService owner;

    public SyncWalletContinuation(WalletService owner, t8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.syncWallet(null, this);
    }
}
