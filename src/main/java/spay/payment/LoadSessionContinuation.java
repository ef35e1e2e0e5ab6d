/*
 * Resume state for WalletService.loadSession. The delivered value goes into result, label is
 * flagged, and loadSession is called again with null and this object.
 */
package spay.payment;

public final class LoadSessionContinuation extends t8.c_2 {
    /**
     * Not assigned here; left for the callee to fill across a suspension.
     */
    public WalletService savedService;
    public Object result;
    public int label;
    public final WalletService walletService;

    public LoadSessionContinuation(WalletService walletService, t8.c_2 completion) {
        super(completion);
        this.walletService = walletService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee that this is a resumption
        this.label |= Integer.MIN_VALUE;
        return this.walletService.loadSession(null, this);
    }
}
