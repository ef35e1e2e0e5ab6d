/*
 * Holds the progress of a suspended PaymentAuthInteractor.complete call. On resume, invokeSuspend
 * records the value in result, sets label's sign bit, and calls complete again with null and this
 * object.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

/**
 * Suspension state of {@link PaymentAuthInteractor#complete}.
 */
public final class PaymentAuthCompleteContinuation extends t8.c_2 {
    public PaymentAuthInteractor L$0;
    public int label;
    public Object result;
    public final PaymentAuthInteractor this$0;

    public PaymentAuthCompleteContinuation(PaymentAuthInteractor paymentAuthInteractor, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = paymentAuthInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.complete(null, this);
    }
}
