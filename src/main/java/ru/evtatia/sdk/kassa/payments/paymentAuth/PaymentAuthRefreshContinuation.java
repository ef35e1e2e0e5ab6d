/*
 * Holds the progress of a suspended PaymentAuthInteractor.refresh call. On resume, invokeSuspend
 * stores the value in result, sets label's sign bit, and calls refresh with this object as its
 * only argument.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

/**
 * Suspension state of {@link PaymentAuthInteractor#refresh}.
 */
public final class PaymentAuthRefreshContinuation extends t8.c_2 {
    public int label;
    public Object result;
    public final PaymentAuthInteractor this$0;

    public PaymentAuthRefreshContinuation(PaymentAuthInteractor paymentAuthInteractor, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = paymentAuthInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(this);
    }
}
