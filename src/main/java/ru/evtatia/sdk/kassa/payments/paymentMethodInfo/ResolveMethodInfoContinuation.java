/*
 * invokeSuspend saves the resumed value and sets the top bit of label, so 3 becomes -2147483645.
 * It then re-enters loadPaymentInfo with null as the first argument, so only this object's fields
 * carry data in.
 */
package ru.evtatia.sdk.kassa.payments.paymentMethodInfo;

// Continuation state of StubPaymentMethodInfoLoader.loadPaymentInfo
public final class ResolveMethodInfoContinuation extends t8.c_2 {
    public int label;

    public Object result;
    public final StubPaymentMethodInfoLoader owner;

    public ResolveMethodInfoContinuation(StubPaymentMethodInfoLoader owner, t8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loadPaymentInfo(null, this);
    }
}
