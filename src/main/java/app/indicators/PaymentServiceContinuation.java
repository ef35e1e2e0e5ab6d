/*
 * Carries the paused state of a call to a on the held service so it can resume with the value
 * stored in result.
 */
package app.indicators;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import spay.payment.Xd_2;

public final class PaymentServiceContinuation extends ContinuationImpl {
    public final Xd_2 service;
    public Object result;
    public int label;

    public PaymentServiceContinuation(Xd_2 collector, Continuation continuation) {
        super(continuation);
        this.service = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label flags this entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.service.a(null, this);
    }
}
