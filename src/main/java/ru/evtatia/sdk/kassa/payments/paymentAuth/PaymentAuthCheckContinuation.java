/*
 * Holds the progress of a suspended AuthInteractor.check call. invokeSuspend stores the resume
 * value and sets label's sign bit, then calls check with this object first and null and false
 * after it.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

/**
 * Suspension state of {@link AuthInteractor#check}.
 */
public final class PaymentAuthCheckContinuation extends t8.c_2 {
    public AuthInteractor L$0;
    public boolean Z$0;
    public int label;
    public Object result;
    public final AuthInteractor this$0;

    public PaymentAuthCheckContinuation(AuthInteractor authInteractor, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = authInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.check(this, null, false);
    }
}
