/*
 * Keeps PaymentMachine.confirmBnpl's suspended state, with slots for a PaymentMachine,
 * PaymentParams, a Context, two Strings and an SPayDataContract among its saved values.
 */
package spay.payment;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of PaymentMachine.confirmBnpl.
public final class PaymentContinuation extends ContinuationImpl {
    public PaymentMachine L$0;
    public Object L$1;
    public PaymentParams L$2;
    public Context L$3;
    public String L$4;
    public String L$5;
    public SPayDataContract L$6;
    public Object result;
    public int label;
    public final PaymentMachine this$0;

    public PaymentContinuation(PaymentMachine machine, ContinuationImpl completion) {
        super(completion);
        this.this$0 = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets confirmBnpl tell that it is resuming through this object
        // rather than starting anew.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.confirmBnpl(null, null, this);
    }
}
