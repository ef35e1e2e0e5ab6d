/*
 * Holds the progress of a suspended PaymentAuthInteractor.finish call. On resume, invokeSuspend
 * saves the value in result, sets label's sign bit, and calls finish with null and this object.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

/**
 * Suspension state of {@link PaymentAuthInteractor#finish}.
 */
public final class PaymentAuthFinishContinuation extends t8.c_2 {
    public int label;
    public Object result;
    public final PaymentAuthInteractor this$0;

    public PaymentAuthFinishContinuation(PaymentAuthInteractor paymentAuthInteractor, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = paymentAuthInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.finish(null, this);
    }
}
