/*
 * Resume state for PaymentSessionReset.resetPaymentState. The delivered value is stored in result,
 * label is flagged, and the reset is called again with this object.
 */
package spay.payment;

public final class PaymentSessionResetContinuation extends t8.c_2 {
    /**
     * Not assigned in this class.
     */
    public PaymentSessionReset savedReset;
    public Object result;
    public int label;
    public final PaymentSessionReset sessionReset;

    public PaymentSessionResetContinuation(PaymentSessionReset paymentSessionReset, t8.c_2 completion) {
        super(completion);
        this.sessionReset = paymentSessionReset;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee that this is a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-entry always passes false for both boolean flags.
        return this.sessionReset.resetPaymentState(false, false, this);
    }
}
