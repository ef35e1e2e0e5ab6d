/*
 * On resumption, the value is stored in result and label gets its sign bit, so 1 becomes
 * -2147483647. loadPaymentInfo is then called again with null and this object, so only these
 * fields carry state.
 */
package ru.evtatia.sdk.kassa.payments.paymentMethodInfo;

// Continuation state of ApiPaymentMethodInfoLoader.loadPaymentInfo
public final class LoadMethodsContinuation extends t8.c_2 {
    public int label;

    public Object result;
    public final ApiPaymentMethodInfoLoader owner;

    public LoadMethodsContinuation(ApiPaymentMethodInfoLoader owner, t8.c_2 completion) {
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
