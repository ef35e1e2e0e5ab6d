/*
 * Holds the progress of a suspended PaymentAuthInteractor.start call, with an interactor slot and
 * a String slot. On resume, invokeSuspend stores the value in result, sets label's sign bit, and
 * re-enters start with two nulls and this object.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

/**
 * Suspension state of {@link PaymentAuthInteractor#start}.
 */
public final class PaymentAuthStartContinuation extends t8.c_2 {
    public PaymentAuthInteractor L$0;
    public String L$1;
    public int label;
    public Object result;
    public final PaymentAuthInteractor this$0;

    public PaymentAuthStartContinuation(PaymentAuthInteractor paymentAuthInteractor, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = paymentAuthInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.start(null, null, this);
    }
}
