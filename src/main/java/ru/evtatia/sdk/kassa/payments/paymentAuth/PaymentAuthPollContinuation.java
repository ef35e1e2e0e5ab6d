/*
 * Holds the progress of a suspended PaymentAuthInteractor.poll call. On resume, invokeSuspend
 * stores the value, sets label's sign bit, and calls poll with this object first and null and
 * false after it.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

/**
 * Suspension state of {@link PaymentAuthInteractor#poll}.
 */
public final class PaymentAuthPollContinuation extends t8.c_2 {
    public int label;
    public Object result;
    public final PaymentAuthInteractor this$0;

    public PaymentAuthPollContinuation(PaymentAuthInteractor paymentAuthInteractor, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = paymentAuthInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.poll(this, null, false);
    }
}
