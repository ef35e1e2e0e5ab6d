/*
 * Holds the progress of a suspended PaymentAuthInteractor.authorize call. On resume, invokeSuspend
 * records the value in result, sets label's sign bit, and calls authorize with a null first
 * argument and this object.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

/**
 * Suspension state of {@link PaymentAuthInteractor#authorize}.
 */
public final class PaymentAuthAuthorizeContinuation extends t8.c_2 {
    public int label;
    public Object result;
    public final PaymentAuthInteractor this$0;

    public PaymentAuthAuthorizeContinuation(PaymentAuthInteractor paymentAuthInteractor, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = paymentAuthInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.authorize(null, this);
    }
}
