/*
 * Holds the progress of a suspended PaymentAuthBinder.fetch call, with one PaymentAuthModel slot.
 * On resume, invokeSuspend stores the value in result, sets label's sign bit, and re-enters fetch
 * with null and this object.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import ru.evtatia.sdk.kassa.payments.model.PaymentAuthModel;

/**
 * Suspension state of {@link PaymentAuthBinder#fetch}.
 */
public final class PaymentAuthFetchContinuation extends t8.c_2 {
    public PaymentAuthModel L$0;
    public int label;
    public Object result;
    public final PaymentAuthBinder this$0;

    public PaymentAuthFetchContinuation(PaymentAuthBinder paymentAuthBinder, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = paymentAuthBinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, this);
    }
}
